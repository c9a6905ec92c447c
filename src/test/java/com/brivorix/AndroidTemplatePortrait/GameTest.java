/*
 * Drives MainActivity through Robolectric the way the Start host does: each test builds a fresh
 * activity, lets Start.frames draw until the board exists, then taps cards at their on-screen
 * location. Cards are rigged by overwriting their number before a tap, so pairs, kings and wins
 * can be forced on any deal. The tests rely on the layout the game builds: arrCard 0 to 27 are the
 * pyramid rows from the apex down, arrPosition 28 is the stock, and 29 and 30 are the two open
 * piles.
 */
package com.brivorix.AndroidTemplatePortrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game as the host starts it: MainActivity, frames drawn and taps given as Start gives them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * JUnit makes a new GameTest for each test, so each test gets its own controller and activity.
	 */
	ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
	MainActivity activity;
	GameView game;

	/**
	 * gameView is still null after setup; it exists only once frames have been drawn and the
	 * looper has been idled.
	 */
	void start() {
		activity = controller.setup().get();
		Start.frames(activity);
		game = activity.gameView;
	}

	/**
	 * Taps the view's horizontal centre, a quarter of its height below its top, then redraws so
	 * the result is on screen before any assert.
	 */
	void tap(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		Start.tap(activity, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 4);
		Start.frames(activity);
	}

	Card card(int position) {
		return game.arrCard.get(position);
	}

	Card stockTop() {
		// Position 28 is the stock, and its last child is the card on top.
		Position stock = game.arrPosition.get(28);
		return (Card) stock.getChildAt(stock.getChildCount() - 1);
	}

	/**
	 * Counts screen lines whose text after some space matches regex in full; for example, the line
	 * "10 20 110 160 c_5_b" counts for c_\d+_[a-d].
	 */
	long count(String regex) {
		return Arrays.stream(Start.screen(activity).split("\n")).filter(line -> line.matches(".* " + regex)).count();
	}

	@Test
	public void startDealsTheBoard() {
		start();
		// 28 face-up pyramid cards, 24 stock backs, and the background plus the two buttons.
		assertEquals(28, count("c_\\d+_[a-d]"));
		assertEquals(24, count("back"));
		assertEquals(3, count("(bg|btn_new_game|btn_how_to)"));
		for (int n = 0; n < 52; n++) {
			// Cards 0 to 27 sit open in pyramid positions 0 to 27; cards 28 to 51 all sit closed
			// in the stock at 28.
			int position = Math.min(n, 28);
			assertEquals(n < 28, card(n).isOpen);
			assertSame(game.arrPosition.get(position), card(n).getParent());
		}
		View frame = new View(activity);
		card(0).setViewIntendedFrame(frame, 0, 0, game.cardWidth, game.cardHeight);
		assertEquals(card(0).cardHighlight.getLayoutParams().width, frame.getLayoutParams().width);
	}

	@Test
	public void drawOpensStockOntoPileOneThenPileTwo() {
		start();
		// A 1 is not a king, so the tap selects the card instead of removing it.
		card(27).number = 1;
		tap(card(27));
		assertTrue(card(27).isSelected);
		Card first = stockTop();
		// A draw opens the stock top onto pile 29 and clears the selection.
		tap(first);
		assertTrue(first.isOpen);
		assertSame(game.arrPosition.get(29), first.getParent());
		assertFalse(card(27).isSelected);
		Card second = stockTop();
		tap(second);
		// The second draw pushes the first card on to pile 30; two draws leave 24 - 2 = 22 in the
		// stock.
		assertSame(game.arrPosition.get(30), first.getParent());
		assertSame(game.arrPosition.get(29), second.getParent());
		assertEquals(22, game.arrPosition.get(28).getChildCount());
	}

	@Test
	public void tapSelectsAndUnselectsButNotACoveredCard() {
		start();
		card(27).number = 1;
		tap(card(27));
		assertTrue(card(27).isSelected);
		tap(card(27));
		assertFalse(card(27).isSelected);
		// Card 0 is the apex, covered by the cards below it, so it cannot be selected.
		tap(card(0));
		assertFalse(card(0).isSelected);
	}

	@Test
	public void pairOfThirteenIsRemovedOtherPairsAreDeselected() {
		start();
		card(21).number = 6;
		card(22).number = 5;
		card(23).number = 7;
		// 6 + 5 = 11 is not 13, so both cards stay and are deselected; 6 + 7 = 13 removes both,
		// leaving 28 - 2 = 26.
		tap(card(21));
		tap(card(22));
		assertEquals(View.VISIBLE, card(21).getVisibility());
		assertFalse(card(21).isSelected || card(22).isSelected);
		tap(card(21));
		tap(card(23));
		assertEquals(View.INVISIBLE, card(21).getVisibility());
		assertEquals(View.INVISIBLE, card(23).getVisibility());
		assertEquals(26, game.cardsInPyramid);
	}

	@Test
	public void kingIsRemovedAtOnce() {
		start();
		// A 13 goes on a single tap, taking the pyramid count from 28 to 27.
		card(24).number = 13;
		tap(card(24));
		assertEquals(View.INVISIBLE, card(24).getVisibility());
		assertEquals(27, game.cardsInPyramid);
	}

	@Test
	public void winComesWhenThePyramidIsEmptyAndItsButtonDealsAnew() {
		start();
		tap(stockTop());
		Card drawn = (Card) game.arrPosition.get(29).getChildAt(0);
		drawn.number = 13;
		tap(drawn);
		// Going from 27 down to 1 clears the covering cards before the cards they cover, so every
		// card is uncovered when it is tapped.
		for (int n = 27; n > 0; n--) {
			card(n).number = 13;
			tap(card(n));
		}
		// Card 0 is still up, so the pyramid is not empty and there is no win yet.
		assertEquals(View.INVISIBLE, game.winView.getVisibility());
		card(0).number = 13;
		tap(card(0));
		assertEquals(View.VISIBLE, game.winView.getVisibility());
		Card stock = stockTop();
		// The win overlay takes this tap, so the stock card is not drawn.
		tap(stock);
		assertFalse(stock.isOpen);
		// Child 1 of winView is its new-game button; it redeals the full pyramid and a 24-card
		// stock.
		tap(game.winView.getChildAt(1));
		assertEquals(View.INVISIBLE, game.winView.getVisibility());
		assertEquals(View.VISIBLE, card(0).getVisibility());
		assertEquals(24, game.arrPosition.get(28).getChildCount());
	}

	@Test
	public void newGameButtonDealsAnew() {
		start();
		card(27).number = 13;
		tap(card(27));
		tap(stockTop());
		Card old = card(0);
		// Child 1 of mainView is tapped as the new-game button; the redeal makes new Card objects
		// and empties pile 29.
		tap(game.mainView.getChildAt(1));
		assertNotSame(old, card(0));
		assertEquals(View.VISIBLE, card(27).getVisibility());
		assertEquals(0, game.arrPosition.get(29).getChildCount());
		assertEquals(24, game.arrPosition.get(28).getChildCount());
	}

	@Test
	public void howToOverlayBlocksTheCardsUntilOk() {
		start();
		card(26).number = 1;
		// Child 2 opens the how-to overlay; while it is shown, taps do not reach the cards, and
		// its child 1 closes it.
		tap(game.mainView.getChildAt(2));
		assertTrue(game.howToPlayView.isShown());
		tap(card(26));
		assertFalse(card(26).isSelected);
		tap(game.howToPlayView.getChildAt(1));
		assertFalse(game.howToPlayView.isShown());
		tap(card(26));
		assertTrue(card(26).isSelected);
	}

	@Test
	public void pauseAndResumeBeforeAndAfterTheBoardExists() {
		// Before any frame is drawn there is no board, and pausing and resuming must not create
		// one.
		controller.setup().pause().resume();
		activity = controller.get();
		assertNull(activity.gameView);
		Start.frames(activity);
		game = activity.gameView;
		Card first = card(0);
		// Pausing and resuming after the board exists keeps the same deal, and taps still work.
		controller.pause().resume();
		Start.frames(activity);
		assertSame(first, card(0));
		card(21).number = 1;
		tap(card(21));
		assertTrue(card(21).isSelected);
	}

	@Test
	public void cardIsUncoveredOnlyWhenBothCoveringCardsAreGone() {
		start();
		// Card 15 is covered by 21 and 22; removing only 21 as a king leaves 15 unselectable.
		card(15).number = 1;
		card(21).number = 13;
		card(22).number = 13;
		tap(card(21));
		tap(card(15));
		assertFalse(card(15).isSelected);
		tap(card(22));
		tap(card(15));
		assertTrue(card(15).isSelected);
	}

	@Test
	public void pairOrKingTakenFromPileOneLetsTheNextDrawLandThere() {
		start();
		// A king drawn to pile 29 and removed leaves 29 empty, so the next draw lands there and
		// nothing moves to 30; the same holds after a 6 from pile 29 pairs with a 7 in the
		// pyramid.
		tap(stockTop());
		Card king = (Card) game.arrPosition.get(29).getChildAt(0);
		king.number = 13;
		tap(king);
		Card next = stockTop();
		tap(next);
		assertSame(game.arrPosition.get(29), next.getParent());
		assertEquals(0, game.arrPosition.get(30).getChildCount());
		next.number = 6;
		card(21).number = 7;
		tap(next);
		tap(card(21));
		Card last = stockTop();
		tap(last);
		assertSame(game.arrPosition.get(29), last.getParent());
		assertEquals(0, game.arrPosition.get(30).getChildCount());
	}

	@Test
	public void cardIndexesMapToNumberSuitAndFileAndTheDealHoldsEachOnce() {
		start();
		// Index 0 gives number 1, suit 1 and index 51 gives number 13, suit 4; the 52 dealt cards
		// all have different image names.
		assertEquals(1, game.playingCardsGetCardNumberFromIndex(0));
		assertEquals(1, game.playingCardsGetCardSuitFromIndex(0));
		assertEquals(13, game.playingCardsGetCardNumberFromIndex(51));
		assertEquals(4, game.playingCardsGetCardSuitFromIndex(51));
		HashSet<String> files = new HashSet<String>();
		for (Card dealt : game.arrCard) {
			files.add(dealt.getCardImageFileName());
		}
		assertEquals(52, files.size());
		assertTrue(files.contains("c_1_a") && files.contains("c_13_d"));
	}
}
