/*
 * A portrait game screen for a pyramid card game, built as one RelativeLayout that scales a 320 by
 * 480 design space to the real screen. The constructor works out scaleFactor and a centering
 * origin, and the setViewIntended* helpers use them to turn design coordinates into pixel
 * LayoutParams. The first onDraw builds the background, the overlays and the buttons, starts a
 * GameThread, then calls init to create 31 Position views and resetGame to deal 52 Card views into
 * them. After that, taps come in through cardSelectHandler, cardUnselectHandler and
 * cardOpenStockPileHandler. These share arrPosition, arrCard and the selection fields to remove
 * pairs that sum to 13 or single 13s, and the game ends once the 28 pyramid positions are empty.
 */
package com.brivorix.AndroidTemplatePortrait;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivorix.SolitairePyramid.R;

import java.util.ArrayList;
import java.util.Random;

public class GameView extends RelativeLayout {
	
	/***************************************************************************
	 * VARIABLES DECLARATION
	 **************************************************************************/
	Context context;
	GameView self;
	
	/**
	 * Set by the first onDraw so the view tree, thread and deal are built once, even though onDraw
	 * runs on every redraw.
	 */
	boolean hasDrawn = false;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this view;
	 * updateRequest posts mUpdateResults through it so updateBalls runs on that thread.
	 */
	final Handler mHandler = new Handler();

	// these floats store the actual screen size
	float screenWidth;
	float screenHeight;
	/**
	 * Height divided by width; compared with intendedRatio (480 / 320 = 1.5) to choose whether
	 * width or height limits the scale.
	 */
	float screenRatio;
	
	// these floats store the "intended" screen size
	float intendedWidth = 320;
	float intendedHeight = 480;
	float intendedRatio;
	
	// this float stores the scaling factor between actual and "intended" screen sizes
	float scaleFactor;
	
	// these floats stores the x and y values of the "intended" screen origin in the real screen
	float originX;
	/**
	 * Pixel offsets of the design area's top-left corner; one of the two is always 0 and the other
	 * centers the letterboxed area.
	 */
	float originY;
	
	// screen center coordinates
	float screenCenterX;
	float screenCenterY;
	
	// this integer stores the screen orientation
	int orientation = 1;
	
	// this variable stores the game pause state
	boolean isGamePaused = true;
	// this variable tells if the game is running or not
	boolean isGameEnded = true;
	
	// the screen refresh thread and canvas
	GameThread gameThread;
	/**
	 * Holds the Canvas passed to the first onDraw call.
	 */
	Canvas viewCanvas;

	int countTimer = 0;
	int waitTime = 6;
	
	// store the drawables of the game
	Drawable drawableBall;
	
	// store the text views that are displayed
	ArrayList<TextView> arrBall = new ArrayList<TextView>();
	ArrayList<ImageView> arrBallBg = new ArrayList<ImageView>();
	
	ArrayList<Integer> arrBallNumber = new ArrayList<Integer>();
	
	int myX = 50;
	int myY = 50;
	/**
	 * rotate() uses this as the start angle and does not update it.
	 */
	float myRotation = 0.0f;
	
	/***************************************************************************
	 * GAME VARIABLES
	 **************************************************************************/
	
	// Main layout views
	RelativeLayout mainView;
	/**
	 * Full-size overlays: winView is shown by gameOver, howToPlayView by the how-to button; both
	 * start invisible after onDraw builds them.
	 */
	RelativeLayout winView;
	RelativeLayout howToPlayView;
	
	// ui views
	Button btnYes;
	Button btnNo;
	TextView labelQuestion;
	
	ImageButton btnP1VsCpu;
	ImageButton btnP1VsP2;
	ImageButton btnP1VsCpuInNewGameMenu;
	ImageButton btnP1VsP2InNewGameMenu;
	ImageButton btnCancelNewGame;
	
	TextView labelPlayer1;
	TextView labelPlayer2;
	ImageView winnerIndicator1;
	ImageView winnerIndicator2;
	
	ImageButton btnShowNewGameMenu;
	
	// background stuff
	ImageView bgView;
	ImageView mainSprite;
	/**
	 * Sized to the whole design area inside mainView; the Position views that hold cards are added
	 * to mainView directly.
	 */
	RelativeLayout cardContainer;
	
	// game variables
	int numDeck;				// number of decks
	int cardPerDeck;			// number of cards per deck
	/**
	 * Set to numDeck * cardPerDeck in init, which is 52 for one deck.
	 */
	int numCard;				// total number of cards
	float cardWidth;				// card width
	/**
	 * Card size in design units; Position and Card views are built with these and scaled by
	 * scaleFactor.
	 */
	float cardHeight;			// card height
	
	int numColumn;				// number of columns
	/**
	 * The column spacing of 22 set in init is about half the card width of 42, so columnX holds
	 * half-card steps across 13 columns.
	 */
	int numRow;					// number of rows
	
	int numPosition;
	/**
	 * Positions 0 to 27 form the pyramid; 28 is the face-down stock, 29 the first open pile and 30
	 * the second open pile.
	 */
	int numPositionInPyramid;
	
	/**
	 * Indexed by deal order: arrCard.get(n) is the card whose cardIndex is n, not the card's deck
	 * value.
	 */
	ArrayList<Card> arrCard = new ArrayList<Card>();
	
	// deck-related variables
	ArrayList<Integer> arrDeck = new ArrayList<Integer>();
	
	// stockpile-related variables
	ArrayList<Integer> arrStock = new ArrayList<Integer>();
	ArrayList<Integer> arrStockOpened = new ArrayList<Integer>();
	
	// game logic variables
	
	ArrayList<Position> arrPosition = new ArrayList<Position>();
	ArrayList<Integer> columnX = new ArrayList<Integer>();				// store column x coords
	/**
	 * init appends to both lists, so the values from the first call are the ones read by index.
	 */
	ArrayList<Integer> rowY = new ArrayList<Integer>();					// store row y coords
	
	/**
	 * Starts at 52 - 28 = 24 cards in the stock and drops by one for each card opened from it.
	 */
	int numClosedCard;				// number of closed card on the table
	/**
	 * Counts pyramid cards still on the table; when it reaches 0 checkGameFinished calls gameOver.
	 */
	int cardsInPyramid;				// number of card in the pyramid
	boolean isGameFinished;				// game over state
	
	/**
	 * Ranges from 0 to 2; at 2 the pair is checked at once and further selections are refused.
	 */
	int numCardSelected;				// number of tap-and-selected card in the main pyramid
	int selectedPosition1;
	/**
	 * Position indexes of the first and second selected cards; -1 means none.
	 */
	int selectedPosition2;
	
	/**
	 * True while position 29 holds an open stock card, which decides whether opening a new card
	 * must push it to position 30.
	 */
	boolean hasCardInPile1;				// whether the stockpile 1 has card

	/***************************************************************************
	 * GAME-SPECIFIC METHODS
	 **************************************************************************/
	
	public void initDrawables() {
		
	}
	
	/**
	 * Builds the coordinate tables and the 31 Position views. It reads mainView, originX, originY
	 * and scaleFactor, so it must run after the constructor and after onDraw has added mainView.
	 * It must also run before resetGame, which deals into arrPosition. Each call adds another 31
	 * views.
	 */
	public void init() {
		numDeck = 1;
		cardPerDeck = 52;
		numCard = numDeck * cardPerDeck;
		cardWidth = 42;
		cardHeight = 59;
		
		numColumn = 13;
		numRow = 7;
		
		int firstRowY = 95;
		int rowSpacingY = 40;
		int firstColumnX = 7;
		int columnSpacingX = 22;
		
		int stockPileX = 270;
		int stockPileY1 = 55;
		int stockPileRowSpacingY = 64;
		// With 55 and a spacing of 64, the three stock slots sit at y = 55, 119 and 183.
		int stockPileY2 = stockPileY1 + stockPileRowSpacingY;
		int stockPileY3 = stockPileY2 + stockPileRowSpacingY;
		
		// initialize the column and row x-y values
		for (int n = 0; n < numColumn; n++) {
			// Column n sits at 7 + 22n, so column 0 is at x 7 and column 12 at x 271.
			int myX = firstColumnX + n * columnSpacingX;
			columnX.add(myX);
		}
		for (int n = 0; n < numRow; n++) {
			// Row r sits at 95 + 40r, from 95 for row 0 to 335 for row 6; rows are 40 apart while
			// cards are 59 tall, so lower rows overlap the ones above.
			int myY = firstRowY + n * rowSpacingY;
			rowY.add(myY);
		}
		
		// initialize the position views
		numPosition = 31;
		numPositionInPyramid = 28;
		
		for (int n = 0; n < numPosition; n++) {
			// The Position is built with its index n; its column and row fields, read below for
			// pyramid slots, come from that object.
			Position myPosition = new Position(context, this, n, cardWidth, cardHeight, originX, originY, scaleFactor);
			// Gives the Position its scaled card size; where it sits on screen is set afterwards
			// through setPositionXAndY.
			setViewIntendedFrame(myPosition, 0, 0, cardWidth, cardHeight);
			mainView.addView(myPosition);
			
			float myX = 0;
			float myY = 0;
			
			// Pyramid positions take x and y from the tables by their own column and row, so a
			// position with column 3 and row 2 lands at (73, 175).
			if (n < numPositionInPyramid) {
				int myColumn = myPosition.column;
				int myRow = myPosition.row;
				myX = columnX.get(myColumn);
				myY = rowY.get(myRow);
			} else {
				// The three stock positions share one column at x 270 and differ only in y.
				myX = stockPileX;
				
				if (n == 28) {
					myY = stockPileY1;
				} else if (n == 29) {
					myY = stockPileY2;
				} else if (n == 30) {
					myY = stockPileY3;
				}
			}
			
			myPosition.setPositionXAndY(myX, myY);
			
			arrPosition.add(myPosition);
		}
	}
	
	/**
	 * Starts a new deal: it hides the overlays, resets the counters and the selection, shuffles
	 * arrDeck, empties every Position, then creates 52 new Card views. The first 28 go face up
	 * into positions 0 to 27, so card index equals position index there. The other 24 are stacked
	 * face down in position 28. It needs init to have built arrPosition and is also wired to both
	 * new-game buttons.
	 */
	public void resetGame() {
		howToPlayView.setVisibility(View.INVISIBLE);
		winView.setVisibility(View.INVISIBLE);
		
		hasCardInPile1 = false;
		
		// 52 cards minus the 28 dealt to the pyramid leaves 24 closed cards in the stock.
		numClosedCard = numCard - numPositionInPyramid;
		cardsInPyramid = numPositionInPyramid;
		isGameFinished = false;
		
		numCardSelected = 0;
		selectedPosition1 = -1;
		selectedPosition2 = -1;
		
		arrDeck.clear();
		playingCardsNewCardsShuffle();
		
		// first, empty out all the position
		for (int n = 0; n < arrPosition.size(); n++) {
			// This detaches every card from the previous deal, including ones moved to positions
			// 29 and 30 or hidden after removal, so the fresh Card views can be added.
			arrPosition.get(n).removeAllViews();
		}
		
		arrCard.clear();
		arrStock.clear();
		arrStockOpened.clear();
		
		// then deal the cards
		for (int n = 0; n < numCard; n++) {
			Card container = new Card(context, this, cardWidth, cardHeight, scaleFactor);
			// Cards sit inside a Position, so they are framed from the Position's own top-left
			// with no screen origin added.
			setViewIntendedFrameFromTopLeft(container, 0, 0, cardWidth, cardHeight);

			// The shuffled deck value decides the card's face; for example, value 25 gives number
			// floor(25 / 4) + 1 = 7 and suit 25 % 4 + 1 = 2.
			int myCardObjectIndex = arrDeck.get(n);

			container.suit = playingCardsGetCardSuitFromIndex(myCardObjectIndex);
			container.number = playingCardsGetCardNumberFromIndex(myCardObjectIndex);
			
			arrCard.add(container);
			
			if (n < numPositionInPyramid) {
				
				// when n < 28, deal cards to the positions in the pyramid.
				arrPosition.get(n).addView(container);
				arrPosition.get(n).resetPositionWithCardIndex(n);
				container.openCard();
				// cardIndex is the card's slot in arrCard and positionIndex is its Position; the
				// selection and removal code relies on both.
				container.cardIndex = n;
				container.positionIndex = n;
			} else {
				
				// when n >= 28, deal cards to the stockpile
				arrPosition.get(28).addView(container);
				// Every stock card is added to position 28 in turn, so it last receives
				// resetPositionWithCardIndex(51), and card 51 is the top child.
				arrPosition.get(28).resetPositionWithCardIndex(n);
				container.closeCard();
				container.cardIndex = n;
				container.positionIndex = 28;
			}
		}
	}
	
	/**
	 * isGameEnded also keeps resume from unpausing and stops updateRequest from posting; the shown
	 * win overlay takes all taps, and its button calls resetGame.
	 */
	public void gameOver() {
		isGameEnded = true;
		Log.i("Debug", "Game Over");
		winView.setVisibility(View.VISIBLE);
	}
	
	/***************************************************************************
	 * BASIC METHODS
	 **************************************************************************/
	
	// game view initializer
	public GameView(Context context, float screenWidth, float screenHeight) {
		super(context);
		
		this.context = context;
		self = this;
		
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		
		screenRatio = screenHeight / screenWidth;
		intendedRatio = intendedHeight / intendedWidth;
		
		// initialize scale factor, this calculation is needed for
		// resizing the game display to fit on a wide variety of screen
		
		if (screenRatio >= intendedRatio) {
			// Tall screens are limited by width. For example, 1080 by 1920 has a ratio of 1.78, so
			// scaleFactor = 1080 / 320 = 3.375 and originY = (1920 - 480 * 3.375) / 2 = 150.
			scaleFactor = screenWidth / intendedWidth;
			originX = 0;
			originY = (screenHeight - (intendedHeight * scaleFactor)) / 2;
		} else {
			// Wide screens are limited by height. For example, 1200 by 1600 has a ratio of 1.33,
			// so scaleFactor = 1600 / 480 = 3.33 and originX = (1200 - 320 * 3.33) / 2, about 67.
			scaleFactor = screenHeight / intendedHeight;
			originY = 0;
			originX = (screenWidth - (intendedWidth * scaleFactor)) / 2;
		}
		
		// A ViewGroup skips onDraw by default; without this line onDraw would never run and the
		// game views would never be built.
		setWillNotDraw(false);
		initDrawables();
	}
	
	// on the first draw, all the views of the game are built
	@Override
	protected void onDraw(Canvas canvas) {
		// Everything below runs only on the first draw; later draws skip it because hasDrawn stays
		// true.
		if (!hasDrawn) {
			viewCanvas = canvas;
			hasDrawn = true;
			
			isGamePaused = true;
			// resume() clears the pause only when isGameEnded is false, so updateRequest posts
			// nothing from this state.
			isGameEnded = true;
			
			gameThread = new GameThread(this);
			// A freshly created thread is not yet alive, so start runs here.
			if (!gameThread.isAlive()) {
				gameThread.start();
			}
			
			// background
			bgView = new ImageView(context);
			LayoutParams lpbg = new LayoutParams((int) screenWidth, (int) screenHeight);
			bgView.setLayoutParams(lpbg);
			// CENTER_CROP fills the whole screen with the background image without distorting it,
			// cropping whichever side overflows.
			bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			bgView.setImageResource(R.drawable.bg);
			addView(bgView);
			
			// main view
			mainView = new RelativeLayout(context);
			
			// Twice the screen size in each dimension and centered in this view; winView and
			// howToPlayView use the same size, and later children are placed by margins from the
			// top-left.
			LayoutParams lp = new LayoutParams(
					(int) screenWidth * 2,
					(int) screenHeight * 2);
			lp.addRule(CENTER_IN_PARENT);
			mainView.setLayoutParams(lp);
			addView(mainView);
			
			// win view
			winView = new RelativeLayout(context);
			
			LayoutParams lpWV = new LayoutParams(
					(int) screenWidth * 2,
					(int) screenHeight * 2);
			lpWV.addRule(CENTER_IN_PARENT);
			winView.setLayoutParams(lpWV);
			// Valid percentages for setBlackBackground are 50, 60, 70, 80 and 90; any other value
			// leaves the background unset.
			setBlackBackground(winView, 70);
			addView(winView);
			
			// Setting a click listener makes the overlay clickable, so it takes the taps while
			// visible and the cards beneath do not get them.
			winView.setOnClickListener(new OnClickListener() {
				@Override
	            public void onClick(View v) {
	            	// do nothing
	            }
			});
			
			// initially make this view invisible
			winView.setVisibility(View.INVISIBLE);
			
			// how to play view
			howToPlayView = new RelativeLayout(context);
			
			LayoutParams lpHV = new LayoutParams(
					(int) screenWidth * 2,
					(int) screenHeight * 2);
			lpHV.addRule(CENTER_IN_PARENT);
			howToPlayView.setLayoutParams(lpHV);
			setBlackBackground(howToPlayView, 90);
			addView(howToPlayView);
			
			howToPlayView.setOnClickListener(new OnClickListener() {
				@Override
	            public void onClick(View v) {
	            	// do nothing
	            }
			});

			// you win image
			ImageView imgYouWin = new ImageView(context);
			// In design units: full width (320), 50 tall, starting 164 down; setViewIntendedFrame
			// adds the origin offset.
			setViewIntendedFrame(imgYouWin, 0, 164, 320, 50);
			imgYouWin.setBackgroundResource(R.drawable.win);
			winView.addView(imgYouWin);
			
			// new game button in the WIN view
			ImageButton btnNewGameInGameView = new ImageButton(context);
			setViewIntendedFrame(btnNewGameInGameView, 103, 212, 113, 47);
			btnNewGameInGameView.setBackgroundResource(R.drawable.big_new_game_btn);
			winView.addView(btnNewGameInGameView);
			
			btnNewGameInGameView.setOnClickListener(new OnClickListener() {
				@Override
	            public void onClick(View v) {
	            	resetGame();
	            }
			});
			
			// how to play image
			ImageView imgHowToPlay = new ImageView(context);
			setViewIntendedFrame(imgHowToPlay, 0, 0, 320, 480);
			imgHowToPlay.setBackgroundResource(R.drawable.text_how_to_play);
			howToPlayView.addView(imgHowToPlay);
			
			// close how to play button in howToPlayView
			Button btnCloseHowToPlay = new Button(context);
			// Text size is given in pixels, so it is scaled by hand: 14 * 3.375 = 47.25, cast to
			// 47 px.
			btnCloseHowToPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (14 * scaleFactor));
			btnCloseHowToPlay.setText("OK");
			setViewIntendedFrame(btnCloseHowToPlay, 113, 420, 95, 37);
			howToPlayView.addView(btnCloseHowToPlay);
			
			btnCloseHowToPlay.setOnClickListener(new OnClickListener() {
				@Override
	            public void onClick(View v) {
	            	btnCloseHowToPlayHandler();
	            }
			});
			
			// CARD CONTAINER
			cardContainer = new RelativeLayout(context);
			setViewIntendedFrame(cardContainer, 0, 0, 320, 480);
			mainView.addView(cardContainer);
			
			// CONTROL BUTTONS
			ImageButton btnNewGame = new ImageButton(context);
			// Bottom-anchored: the top edge sits 38 design units above the screen bottom and the
			// button is 30 tall, leaving an 8-unit gap below it.
			setViewIntendedFrameFromBottom(btnNewGame, 8, 38, 74, 30);
			btnNewGame.setBackgroundResource(R.drawable.btn_new_game);
			mainView.addView(btnNewGame);
			
			btnNewGame.setOnClickListener(new OnClickListener() {
				@Override
	            public void onClick(View v) {
	            	resetGame();
	            }
			});
			
			ImageButton btnHowTo = new ImageButton(context);
			setViewIntendedFrameFromBottom(btnHowTo, 238, 38, 74, 30);
			btnHowTo.setBackgroundResource(R.drawable.btn_how_to);
			mainView.addView(btnHowTo);
			
			btnHowTo.setOnClickListener(new OnClickListener() {
				@Override
	            public void onClick(View v) {
	            	showHowToPlayView();
	            }
			});
			
			// initialize game variables
			init();
			// init must come first because resetGame deals into the Positions it creates; both
			// need mainView, which was added above.
			resetGame();
		}
	}

	public void pause() {
		isGamePaused = true;
	}
	
	public void resume() {
		// A game that has ended stays paused until isGameEnded is cleared.
		if (!isGameEnded) {
			isGamePaused = false;
		}
	}
	
	public void animationEndHandler() {
		
	}
	
	
	/***************************************************************************
	 * GAME-SPECIFIC GAME LOGIC METHODS
	 **************************************************************************/
	
	public void btnCloseHowToPlayHandler() {
		howToPlayView.setVisibility(View.INVISIBLE);
	}
	
	public void showHowToPlayView() {
		howToPlayView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Clears the highlight on every card and the count; selectedPosition1 and 2 are left as they
	 * are and are overwritten on the next selection.
	 */
	public void deSelectAllCards() {
		for (int n = 0; n < arrCard.size(); n++) {
			arrCard.get(n).unhighlight();
		}
		numCardSelected = 0;
	}
	
	/**
	 * Called by cardSelectHandler once two cards are chosen. Each selected Position's cardIndex
	 * leads to its Card's number (1 to 13). A pair summing to 13, such as 6 and 7 or 1 and 12, is
	 * removed; any other pair is simply deselected.
	 */
	public void checkSelectedCardTotal() {		
		int card1Index = arrPosition.get(selectedPosition1).cardIndex;
		int card2Index = arrPosition.get(selectedPosition2).cardIndex;
		
		int card1Value = arrCard.get(card1Index).number;
		int card2Value = arrCard.get(card2Index).number;
		
		if (card1Value + card2Value == 13) {
			removeSelectedCards();
		} else {
			deSelectAllCards();
		}
	}
	
	public void removeSelectedCards() {
		// The card indexes must be read before the lines below set the pyramid positions'
		// cardIndex to -1.
		int card1Index = arrPosition.get(selectedPosition1).cardIndex;
		int card2Index = arrPosition.get(selectedPosition2).cardIndex;
		
		if (selectedPosition1 < numPositionInPyramid) {
			cardsInPyramid--;
			// A pyramid position with cardIndex -1 counts as empty, which uncovers the positions
			// it covered in cardSelectHandler.
			arrPosition.get(selectedPosition1).cardIndex = -1;
		}
		
		if (selectedPosition2 < numPositionInPyramid) {
			cardsInPyramid--;
			arrPosition.get(selectedPosition2).cardIndex = -1;
		}
		
		if (selectedPosition1 == 29 || selectedPosition2 == 29) {
			// Freeing pile 1 lets the next stock card go straight to position 29 instead of
			// pushing the old one to 30.
			hasCardInPile1 = false;
		}
		
		// Removed cards are hidden, not detached; they stay inside their Position until the next
		// resetGame.
		arrCard.get(card1Index).setVisibility(View.INVISIBLE);
		arrCard.get(card2Index).setVisibility(View.INVISIBLE);
		
		deSelectAllCards();
		checkGameFinished();
	}
	
	/**
	 * A 13 is removed alone: it is hidden, and its Position is freed the same way as in
	 * removeSelectedCards. Any pending selection is cleared first.
	 */
	public void removeKing(int myCardIndex) {
		int myPositionIndex = arrCard.get(myCardIndex).positionIndex;
		
		arrCard.get(myCardIndex).setVisibility(View.INVISIBLE);
		deSelectAllCards();
		
		if (myPositionIndex == 29) {
			hasCardInPile1 = false;
		}
		
		if (myPositionIndex < numPositionInPyramid) {
			cardsInPyramid--;
			arrPosition.get(myPositionIndex).cardIndex = -1;
		}
		
		checkGameFinished();
	}
	
	/**
	 * Only the pyramid counts toward winning; cards still in the stock or the open piles do not
	 * block gameOver.
	 */
	public void checkGameFinished() {
		if (cardsInPyramid <= 0) {
			gameOver();
		}
	}
	
	// card selection purposes
	public void cardSelectHandler(Card sender) {
		
		// first, the card must belong to a position that is:
		// 1. not covered by two other cards
		// 2. covered but those two cards have already been removed
		
		int selectedPosition = sender.positionIndex;
		// A coveredBy value of -1 means that side has no covering position; a position stays
		// blocked while either covering position still holds a card (cardIndex other than -1).
		int coverByPosition1 = arrPosition.get(selectedPosition).coveredBy1;
		int coverByPosition2 = arrPosition.get(selectedPosition).coveredBy2;
		
		if (coverByPosition1 != -1 || coverByPosition2 != -1) {
			boolean isCovered = false;
			
			if (arrPosition.get(coverByPosition1).cardIndex != -1 ) {
				isCovered = true;
			}
			
			if (arrPosition.get(coverByPosition2).cardIndex != -1 ) {
				isCovered = true;
			}
			
			if (isCovered) {
				return;
			}
		}
		
		// Taps are ignored while a pair is held.
		if (numCardSelected == 2) {
			return;
		}
		
		// A 13 never enters the selection; it is removed at once, even if another card is already
		// highlighted.
		if (sender.number == 13) {
			removeKing(sender.cardIndex);
		} else {
		
			if (numCardSelected == 0) {
				selectedPosition1 = sender.positionIndex;
				// Writing the card index into the Position lets checkSelectedCardTotal and
				// removeSelectedCards find the card through the Position index alone.
				arrPosition.get(selectedPosition1).cardIndex = sender.cardIndex;
				sender.highlight();
			} else if (numCardSelected == 1) {
				selectedPosition2 = sender.positionIndex;
				arrPosition.get(selectedPosition2).cardIndex = sender.cardIndex;
				sender.highlight();
			}
			numCardSelected++;
			
			// The pair is judged as soon as the second card is picked, which always resets
			// numCardSelected to 0.
			if (numCardSelected == 2) {
				checkSelectedCardTotal();
			}
		}
		
	}
	
	// card unselection purposes
	public void cardUnselectHandler(Card sender) {
		// Keeps selectedPosition1 filled whenever one card remains. For example, with positions 5
		// and 29 selected, unselecting 5 moves 29 into slot 1 and sets slot 2 to -1.
		numCardSelected--;
		sender.unhighlight();
		
		int myRemoveIndex = sender.positionIndex;
		
		if (numCardSelected == 1) {
			if (selectedPosition1 == myRemoveIndex) {
				selectedPosition1 = selectedPosition2;
				selectedPosition2 = -1;
			} else if (selectedPosition2 == myRemoveIndex) {
				selectedPosition2 = -1;
			}
		} else if (numCardSelected == 0) {
			selectedPosition1 = -1;
			selectedPosition2 = -1;
		}
	}
	
	// when a card is tapped from the closed stockpile, this will be called
	public void cardOpenStockPileHandler(Card sender) {
		
		// Moves the tapped stock card face up into position 29. If 29 is occupied, its card is
		// first moved to 30, on top of any earlier card there, and position 30's cardIndex now
		// names it. Any pending selection is dropped at the end.
		sender.openCard();
		
		if (!hasCardInPile1) {
			sender.positionIndex = 29;
			arrPosition.get(29).cardIndex = sender.cardIndex;
			
			// A view can have only one parent, so it must be removed from position 28 before being
			// added to 29, or addView throws.
			arrPosition.get(28).removeView(sender);
			
			arrPosition.get(29).addView(sender);
			
			hasCardInPile1 = true;
			numClosedCard--;
		} else {
			
			// if a card is already on stockPile1, that card is moved to the 2nd stockpile
			int previousStockPile1CardIndex = arrPosition.get(29).cardIndex;
			arrCard.get(previousStockPile1CardIndex).positionIndex = 30;
			arrPosition.get(30).cardIndex = previousStockPile1CardIndex;
			
			arrPosition.get(29).removeView(arrCard.get(previousStockPile1CardIndex));
			
			// Later children are drawn over earlier ones, so the card just moved shows on top of
			// anything already in position 30.
			arrPosition.get(30).addView(arrCard.get(previousStockPile1CardIndex));
			
			// display the newly opened card
			sender.positionIndex = 29;
			arrPosition.get(29).cardIndex = sender.cardIndex;
			
			arrPosition.get(28).removeView(sender);
			
			arrPosition.get(29).addView(sender);
			
			numClosedCard--;
		}
		
		deSelectAllCards();
	}
	
	/**
	 * Fills arrDeck with 0..cardPerDeck-1 once per deck, then draws a random remaining entry until
	 * none are left, giving a random order of those values. With more than one deck, values
	 * repeat.
	 */
	public void playingCardsNewCardsShuffle() {
	    
		arrDeck.clear();
		
	    for (int n = 0; n < numDeck; n++) {
	        for (int i = 0; i < cardPerDeck; i++) {
	            arrDeck.add(i);
	        }
	    }
	    
	    // this first part is just for shuffling
	    
	    ArrayList<Integer> tempArray = new ArrayList<Integer>();			// temporary place for random cards after shuffles
	    
	    while (arrDeck.size() > 0) {
	    	Random r = new Random();
	    	int myRandomPick = r.nextInt(arrDeck.size());
	    	
	    	tempArray.add(arrDeck.get(myRandomPick));
	    	arrDeck.remove(myRandomPick);
	    }
	    
	    // this is for cleaning out the current number array and filling it up again with the shuffled numbers
	    for (int n = 0; n < tempArray.size(); n++) {
	    	arrDeck.add(tempArray.get(n));
	    }
	    
	}
	
	/**
	 * Four consecutive indexes share a number: 0 to 3 give 1, 48 to 51 give 13.
	 */
	public int playingCardsGetCardNumberFromIndex(int cardIndex) {
		
		int numSuit = 4;
		int cardNumber;
		
		cardNumber = (int) (Math.floor((float) cardIndex / numSuit) + 1);
		return cardNumber;
	}
	
	/**
	 * Cycles through 1 to 4 as the index goes up, so index 6 gives suit 3.
	 */
	public int playingCardsGetCardSuitFromIndex(int cardIndex) {
		int numSuit = 4;
		int cardSuit = (cardIndex % numSuit) + 1;
		
		return cardSuit;
	}
	
	
	
	/***************************************************************************
	 * MAIN GAME METHODS
	 **************************************************************************/
	
	// this function puts a request in the handler
	public void updateRequest() {
		// Posts work only while the game is neither paused nor ended; the Runnable then runs on
		// the Handler's thread.
		if (!isGamePaused && !isGameEnded) {
			mHandler.post(mUpdateResults);
		}
	}
	
	// posted to the handler to run updateBalls on the UI thread
	final Runnable mUpdateResults = new Runnable() {
		@Override
		public void run() {
			updateBalls();
		}
	};
	
	public void updateBalls() {
		
	}
	
	public void doDraw() {
		
	}
	
	/**
	 * Shuffles in place: the list object stays the same for callers and its elements are refilled
	 * from a copy in random order. An empty list is left empty.
	 */
	public void shuffleArrayList(ArrayList<Integer> original) {
		ArrayList<Integer> arrTemp = cloneArrayList(original);
		original.clear();
		
		int arrSize = arrTemp.size();
		for (int n = 0; n < arrSize; n++) {
			Random r = new Random();
			int myPick = r.nextInt(arrTemp.size());
			
			original.add(arrTemp.get(myPick));
			arrTemp.remove(myPick);
		}
	}
	
	/**
	 * The copy is shallow, but Integer elements cannot change, so the two lists are independent in
	 * practice.
	 */
	public ArrayList<Integer> cloneArrayList(ArrayList<Integer> original) {
		ArrayList<Integer> arrTemp = new ArrayList<Integer>();
		
		for (int n = 0; n < original.size(); n++) {			
			arrTemp.add(original.get(n));
		}
		
		return arrTemp;
	}
	
	
	/***************************************************************************
	 * QUICK UTILITY METHODS
	 **************************************************************************/
	
	// this function creates a text label and add it directly to the given layout
	// alignment: 0 for left, 1 for center, 2 for right
	public void quickCreateTextOnLayout(ViewGroup layout, float x, float y, float width, float height, String text, int fontSize, int color, int style, int alignment, float scaleFactor, boolean showBlueBackgroundForTesting) {
		TextView tv = new TextView(context);
		setViewIntendedFrame(tv, x, y, width, height);
		if (alignment == 0) {
			tv.setGravity(Gravity.LEFT);
		} else if (alignment == 1) {
			tv.setGravity(Gravity.CENTER);
		} else if (alignment == 2) {
			tv.setGravity(Gravity.RIGHT);
		}
		
		if (showBlueBackgroundForTesting) {
			tv.setBackgroundColor(Color.BLUE);
		}
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * scaleFactor);
		if (style == 0) {
			tv.setTypeface(null, Typeface.NORMAL);
		} else if (style == 1) {
			tv.setTypeface(null, Typeface.BOLD);
		} else if (style == 2) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		tv.setSingleLine(true);
		tv.setText(text);
		layout.addView(tv);
	}

	// this function creates a text label and add it directly to the given layout
	// alignment: 0 for left, 1 for center, 2 for right
	public void quickCreateTextOnLayoutFromTop(ViewGroup layout, float x, float y, float width, float height, String text, int fontSize, int color, int style, int alignment, float scaleFactor, boolean showBlueBackgroundForTesting) {
		TextView tv = new TextView(context);
		setViewIntendedFrameFromTop(tv, x, y, width, height);
		if (alignment == 0) {
			tv.setGravity(Gravity.LEFT);
		} else if (alignment == 1) {
			tv.setGravity(Gravity.CENTER);
		} else if (alignment == 2) {
			tv.setGravity(Gravity.RIGHT);
		}
		
		if (showBlueBackgroundForTesting) {
			tv.setBackgroundColor(Color.BLUE);
		}
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * scaleFactor);
		if (style == 0) {
			tv.setTypeface(null, Typeface.NORMAL);
		} else if (style == 1) {
			tv.setTypeface(null, Typeface.BOLD);
		} else if (style == 2) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		tv.setSingleLine(true);
		tv.setText(text);
		layout.addView(tv);
	}
	
	// this function creates a text label and add it directly to the given layout
	// alignment: 0 for left, 1 for center, 2 for right
	public void quickCreateTextOnLayoutFromBottom(ViewGroup layout, float x, float y, float width, float height, String text, int fontSize, int color, int style, int alignment, float scaleFactor, boolean showBlueBackgroundForTesting) {
		TextView tv = new TextView(context);
		setViewIntendedFrameFromBottom(tv, x, y, width, height);
		if (alignment == 0) {
			tv.setGravity(Gravity.LEFT);
		} else if (alignment == 1) {
			tv.setGravity(Gravity.CENTER);
		} else if (alignment == 2) {
			tv.setGravity(Gravity.RIGHT);
		}
		
		if (showBlueBackgroundForTesting) {
			tv.setBackgroundColor(Color.BLUE);
		}
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * scaleFactor);
		if (style == 0) {
			tv.setTypeface(null, Typeface.NORMAL);
		} else if (style == 1) {
			tv.setTypeface(null, Typeface.BOLD);
		} else if (style == 2) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		tv.setSingleLine(true);
		tv.setText(text);
		layout.addView(tv);
	}
	
	// this function creates a text label and add it directly to the given layout
	// alignment: 0 for left, 1 for center, 2 for right
	public void quickCreateTextOnLayoutFromTopLeft(ViewGroup layout, float x, float y, float width, float height, String text, int fontSize, int color, int style, int alignment, float scaleFactor, boolean showBlueBackgroundForTesting) {
		TextView tv = new TextView(context);
		setViewIntendedFrameFromTopLeft(tv, x, y, width, height);
		if (alignment == 0) {
			tv.setGravity(Gravity.LEFT);
		} else if (alignment == 1) {
			tv.setGravity(Gravity.CENTER);
		} else if (alignment == 2) {
			tv.setGravity(Gravity.RIGHT);
		}
		
		if (showBlueBackgroundForTesting) {
			tv.setBackgroundColor(Color.BLUE);
		}
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * scaleFactor);
		if (style == 0) {
			tv.setTypeface(null, Typeface.NORMAL);
		} else if (style == 1) {
			tv.setTypeface(null, Typeface.BOLD);
		} else if (style == 2) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		tv.setSingleLine(true);
		tv.setText(text);
		layout.addView(tv);
	}

	// this function sets up the given text label and add it directly to the given layout
	// alignment: 0 for left, 1 for center, 2 for right
	public void quickCreateTextOnLayout(TextView tv, ViewGroup layout, float x, float y, float width, float height, String text, int fontSize, int color, int style, int alignment, float scaleFactor, boolean showBlueBackgroundForTesting) {
		setViewIntendedFrame(tv, x, y, width, height);
		if (alignment == 0) {
			tv.setGravity(Gravity.LEFT);
		} else if (alignment == 1) {
			tv.setGravity(Gravity.CENTER);
		} else if (alignment == 2) {
			tv.setGravity(Gravity.RIGHT);
		}
		
		if (showBlueBackgroundForTesting) {
			tv.setBackgroundColor(Color.BLUE);
		}
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * scaleFactor);
		if (style == 0) {
			tv.setTypeface(null, Typeface.NORMAL);
		} else if (style == 1) {
			tv.setTypeface(null, Typeface.BOLD);
		} else if (style == 2) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		tv.setSingleLine(true);
		tv.setText(text);
		layout.addView(tv);
	}

	// this function sets up the given text label and add it directly to the given layout
	// alignment: 0 for left, 1 for center, 2 for right
	public void quickCreateTextOnLayoutFromTop(TextView tv, ViewGroup layout, float x, float y, float width, float height, String text, int fontSize, int color, int style, int alignment, float scaleFactor, boolean showBlueBackgroundForTesting) {
		setViewIntendedFrameFromTop(tv, x, y, width, height);
		if (alignment == 0) {
			tv.setGravity(Gravity.LEFT);
		} else if (alignment == 1) {
			tv.setGravity(Gravity.CENTER);
		} else if (alignment == 2) {
			tv.setGravity(Gravity.RIGHT);
		}
		
		if (showBlueBackgroundForTesting) {
			tv.setBackgroundColor(Color.BLUE);
		}
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * scaleFactor);
		if (style == 0) {
			tv.setTypeface(null, Typeface.NORMAL);
		} else if (style == 1) {
			tv.setTypeface(null, Typeface.BOLD);
		} else if (style == 2) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		tv.setSingleLine(true);
		tv.setText(text);
		layout.addView(tv);
	}
	
	// this function sets up the given text label and add it directly to the given layout
	// alignment: 0 for left, 1 for center, 2 for right
	public void quickCreateTextOnLayoutFromBottom(TextView tv, ViewGroup layout, float x, float y, float width, float height, String text, int fontSize, int color, int style, int alignment, float scaleFactor, boolean showBlueBackgroundForTesting) {
		setViewIntendedFrameFromBottom(tv, x, y, width, height);
		if (alignment == 0) {
			tv.setGravity(Gravity.LEFT);
		} else if (alignment == 1) {
			tv.setGravity(Gravity.CENTER);
		} else if (alignment == 2) {
			tv.setGravity(Gravity.RIGHT);
		}
		
		if (showBlueBackgroundForTesting) {
			tv.setBackgroundColor(Color.BLUE);
		}
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * scaleFactor);
		if (style == 0) {
			tv.setTypeface(null, Typeface.NORMAL);
		} else if (style == 1) {
			tv.setTypeface(null, Typeface.BOLD);
		} else if (style == 2) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		tv.setSingleLine(true);
		tv.setText(text);
		layout.addView(tv);
	}
	
	// this function sets up the given text label and add it directly to the given layout
	// alignment: 0 for left, 1 for center, 2 for right
	public void quickCreateTextOnLayoutFromTopLeft(TextView tv, ViewGroup layout, float x, float y, float width, float height, String text, int fontSize, int color, int style, int alignment, float scaleFactor, boolean showBlueBackgroundForTesting) {
		setViewIntendedFrameFromTopLeft(tv, x, y, width, height);
		if (alignment == 0) {
			tv.setGravity(Gravity.LEFT);
		} else if (alignment == 1) {
			tv.setGravity(Gravity.CENTER);
		} else if (alignment == 2) {
			tv.setGravity(Gravity.RIGHT);
		}
		
		if (showBlueBackgroundForTesting) {
			tv.setBackgroundColor(Color.BLUE);
		}
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * scaleFactor);
		if (style == 0) {
			tv.setTypeface(null, Typeface.NORMAL);
		} else if (style == 1) {
			tv.setTypeface(null, Typeface.BOLD);
		} else if (style == 2) {
			tv.setTypeface(null, Typeface.ITALIC);
		}
		tv.setSingleLine(true);
		tv.setText(text);
		layout.addView(tv);
	}

	/**
	 * Applies a 1 ms RotateAnimation about the view's center, and fillAfter keeps the end angle.
	 * Before layout, getWidth and getHeight return 0, so the pivot then falls on the top-left
	 * corner.
	 */
	public void rotate(View view, float rotationAngle) {
		float myWidth = view.getWidth();
		float myHeight = view.getHeight();
		
		Animation an = new RotateAnimation(myRotation, rotationAngle, myWidth / 2, myHeight / 2);
		an.setDuration(1);
		an.setRepeatCount(0);
		an.setFillAfter(true);
		view.setAnimation(an);
	}
	
	/**
	 * Turns a design rectangle into pixel margins and size. For example, (103, 212, 113, 47) at
	 * scale 3.375 with originY 150 gives left 347, top 865, width 381 and height 158 after int
	 * casts. The margins take effect because the LayoutParams here are RelativeLayout's.
	 */
	public void setViewIntendedFrame(View view, float x, float y, float width, float height) {
		float actualX = originX + (this.scaleFactor * x);
		float actualY = originY + (this.scaleFactor * y);
		float actualWidth = width * this.scaleFactor;
		float actualHeight = height * this.scaleFactor;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Puts the view's bottom edge at design y: the top is the scaled y minus the scaled height,
	 * each truncated before subtracting.
	 */
	public void setViewIntendedFrameRightAbove(View view, float x, float y, float width, float height) {
		float actualX = originX + (this.scaleFactor * x);
		float actualWidth = width * this.scaleFactor;
		float actualHeight = height * this.scaleFactor;
		float actualY = (int) (originY + (this.scaleFactor * y)) - (int) actualHeight;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Puts the view's top edge at design y plus aboveObjectHeight, so it sits directly below an
	 * object of that design height.
	 */
	public void setViewIntendedFrameRightBelow(View view, float x, float y, float width, float height, float aboveObjectHeight) {
		float actualX = originX + (this.scaleFactor * x);
		float actualWidth = width * this.scaleFactor;
		float actualHeight = height * this.scaleFactor;
		float actualY = (int) (originY + (this.scaleFactor * y)) + (int) (scaleFactor * aboveObjectHeight);
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Adds originX but not originY, so the view stays horizontally centered with the design area
	 * while y is measured from the screen top.
	 */
	public void setViewIntendedFrameFromTop(View view, float x, float y, float width, float height) {
		float actualX = originX + (this.scaleFactor * x);
		float actualY = (this.scaleFactor * y);
		float actualWidth = width * this.scaleFactor;
		float actualHeight = height * this.scaleFactor;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Scales without adding either origin; resetGame uses this for cards, whose coordinates are
	 * relative to their Position.
	 */
	public void setViewIntendedFrameFromTopLeft(View view, float x, float y, float width, float height) {
		float actualX = (this.scaleFactor * x);
		float actualY = (this.scaleFactor * y);
		float actualWidth = width * this.scaleFactor;
		float actualHeight = height * this.scaleFactor;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * y is the distance from the screen bottom up to the view's top edge, in design units.
	 */
	public void setViewIntendedFrameFromBottom(View view, float x, float y, float width, float height) {
		float actualX = originX + (this.scaleFactor * x);
		float actualY = this.screenHeight - (this.scaleFactor * y);
		float actualWidth = width * this.scaleFactor;
		float actualHeight = height * this.scaleFactor;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Values are raw pixels shifted only by the screen origin; nothing is multiplied by a scale.
	 */
	public void setViewFrameNoScaling(View view, float x, float y, float width, float height, float scaleFactor) {
		float actualX = originX + (x);
		float actualY = originY + (y);
		float actualWidth = width;
		float actualHeight = height;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Scales by the given factor but adds no origin, giving pixel values relative to the parent's
	 * top-left.
	 */
	public void setViewFrameNoAdjustingPosition(View view, float x, float y, float width, float height, float scaleFactor) {
		float actualX = (x * scaleFactor);
		float actualY = (y * scaleFactor);
		float actualWidth = width * scaleFactor;
		float actualHeight = height * scaleFactor;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Uses the numbers as pixels exactly, apart from int truncation.
	 */
	public void setViewFrameNoScalingOrAdjustingPosition(View view, float x, float y, float width, float height) {
		float actualX = (x);
		float actualY = (y);
		float actualWidth = width;
		float actualHeight = height;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Subtracting the whole width and height puts design point (x, y) at the view's bottom-right
	 * corner.
	 */
	public void setViewSizeAndCenter(View view, float x, float y, float width, float height, float scaleFactor) {
		float actualX = originX + (x * scaleFactor);
		float actualY = originY + (y * scaleFactor);
		float actualWidth = width * scaleFactor;
		float actualHeight = height * scaleFactor;
		
		actualX -= actualWidth;
		actualY -= actualHeight;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	/**
	 * Same corner placement as setViewSizeAndCenter, but with pixel sizes and offsets.
	 */
	public void setViewSizeAndCenterNoScaling(View view, float x, float y, float width, float height, float scaleFactor) {
		float actualX = originX + (x);
		float actualY = originY + (y);
		float actualWidth = width;
		float actualHeight = height;
		
		actualX -= actualWidth;
		actualY -= actualHeight;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	// this function positions the view relative to the screen center, offset by (x, y)
	public void setViewFrameOffsetFromScreenCenter(View view, float x, float y, float width, float height, float scaleFactor) {
		float actualX = this.screenCenterX;
		float actualY = this.screenCenterY;
		float actualWidth = width * scaleFactor;
		float actualHeight = height * scaleFactor;
		
		actualX -= actualWidth - x;
		actualY -= actualHeight - y;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
	
	// this function positions the view relative to the screen center, offset by (x, y), without scaling
	public void setViewFrameOffsetFromScreenCenterNoScaling(View view, float x, float y, float width, float height, float scaleFactor) {
		float actualX = this.screenCenterX;
		float actualY = this.screenCenterY;
		float actualWidth = width;
		float actualHeight = height;
		
		actualX -= actualWidth - x;
		actualY -= actualHeight - y;
		
		LayoutParams lp = new LayoutParams((int) actualWidth, (int) actualHeight);
		lp.leftMargin = (int) actualX;
		lp.topMargin = (int) actualY;
		view.setLayoutParams(lp);
	}
		
	/**
	 * Handles only 50, 60, 70, 80 and 90; the leading byte of each ARGB constant sets the alpha
	 * over black, and any other value leaves the background unchanged.
	 */
	public void setBlackBackground(View view, int percentTransparency) {
		if (percentTransparency == 50) {
			view.setBackgroundColor(0x80000000);
		} else if (percentTransparency == 60) {
			view.setBackgroundColor(0x99000000);
		} else if (percentTransparency == 70) {
			view.setBackgroundColor(0xb2000000);
		} else if (percentTransparency == 80) {
			view.setBackgroundColor(0xcc000000);
		} else if (percentTransparency == 90) {
			view.setBackgroundColor(0xe5000000);
		}
	}
	/**
	 * White counterpart of setBlackBackground, with the same five accepted values.
	 */
	public void setWhiteBackground(View view, int percentTransparency) {
		if (percentTransparency == 50) {
			view.setBackgroundColor(0x80ffffff);
		} else if (percentTransparency == 60) {
			view.setBackgroundColor(0x99ffffff);
		} else if (percentTransparency == 70) {
			view.setBackgroundColor(0xb2ffffff);
		} else if (percentTransparency == 80) {
			view.setBackgroundColor(0xccffffff);
		} else if (percentTransparency == 90) {
			view.setBackgroundColor(0xe5ffffff);
		}
	}
    /**
     * Sets only the size to the full screen; new LayoutParams have zero margins, so the view sits
     * at its parent's top-left.
     */
    public void setFullScreen(View view) {
		LayoutParams lp = new LayoutParams((int) this.screenWidth, (int) this.screenHeight);
		view.setLayoutParams(lp);		
	}
}
