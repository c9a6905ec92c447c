/*
 * Calls updateRequest on the shared GameView, then sleeps for its waitTime, which is reread on
 * each pass so the view sets the pace; an interrupt ends the loop at the next sleep.
 */
package com.brivorix.AndroidTemplatePortrait;

/**
 * The screen-refresh thread: asks its game view for an update, then sleeps waitTime ms.
 */
public class GameThread extends Thread {
	GameView gameView;
	
	public GameThread(GameView gameView) {
		this.gameView = gameView;
	}
	
	@Override
	public void run() {
		while (true) {
			gameView.updateRequest();
			try {
				Thread.sleep(gameView.waitTime);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
