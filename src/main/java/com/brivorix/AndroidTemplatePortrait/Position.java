/*
 * A slot in the card layout. It holds the index of the card placed in it and its logical position,
 * and for pyramid slots it also holds the grid row and column and the indices of the two slots
 * that cover it. The constructor derives the grid and cover data from the slot index alone, so the
 * layout is fixed by index. setPositionXAndY places the view by turning logical coordinates into
 * scaled layout margins, and the end of an animation on the view is reported to the GameView.
 */
package com.brivorix.AndroidTemplatePortrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class Position extends RelativeLayout {
		
	int positionIndex;
	int cardIndex;
	
	float originX;
	float originY;
	float positionX;
	float positionY;
	float cardWidth;
	float cardHeight;
	float scaleFactor;
	
	// indices of the two positions covering this one, -1 if none
	int coveredBy1;
	int coveredBy2;
	
	int row;
	int column;
	
	GameView gameView;
	
	
	public Position(Context context) {
		super(context);
	}
	public Position(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public Position(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onAnimationEnd()
    {
    	super.onAnimationEnd();
    	// This needs a Position built with the game-view constructor, because the other three
    	// constructors leave gameView null.
    	gameView.animationEndHandler();
    }
	
	
	/**
	 * originX and originY are pixel offsets added after scaling, while width and height are
	 * logical sizes that are multiplied by pscaleFactor when the frame is set. An index outside 0
	 * to 30 matches no branch and leaves row, column and both cover indices at the int default 0.
	 */
	public Position(Context context, GameView myGameView, int myPositionIndex, float width, float height, float originX, float originY, float pscaleFactor) {
        super(context);
        gameView = myGameView;
        positionIndex = myPositionIndex;
        cardWidth = width;
        cardHeight = height;
        
        this.originX = originX;
    	this.originY = originY;
    	
    	scaleFactor=pscaleFactor;
        
        // Indices 0 to 27 form a seven-row pyramid. Row r holds r+1 slots, and its columns step by
        // 2 from 6 - r, so each slot sits centred above two slots of the next row, at column - 1
        // and column + 1; those two cover it. For example, slot 4 (row 2, column 6) is covered by
        // 7 (row 3, column 5) and 8 (row 3, column 7).
        if(positionIndex==0) {
        	coveredBy1 = 1;
        	coveredBy2 = 2;
        	row = 0;
        	column = 6;
        }else if(positionIndex==1) {
        	coveredBy1 = 3;
        	coveredBy2 = 4;
        	row = 1;
        	column = 5;
        }else if(positionIndex==2) {
        	coveredBy1 = 4;
        	coveredBy2 = 5;
        	row = 1;
        	column = 7;
        }else if(positionIndex==3) {
        	coveredBy1 = 6;
        	coveredBy2 = 7;
        	row = 2;
        	column = 4;
        }else if(positionIndex==4) {
        	coveredBy1 = 7;
        	coveredBy2 = 8;
        	row = 2;
        	column = 6;
        }else if(positionIndex==5) {
        	coveredBy1 = 8;
        	coveredBy2 = 9;
        	row = 2;
        	column = 8;
        }else if(positionIndex==6) {
        	coveredBy1 = 10;
        	coveredBy2 = 11;
        	row = 3;
        	column = 3;
        }else if(positionIndex==7) {
        	coveredBy1 = 11;
        	coveredBy2 = 12;
        	row = 3;
        	column = 5;
        }else if(positionIndex==8) {
        	coveredBy1 = 12;
        	coveredBy2 = 13;
        	row = 3;
        	column = 7;
        }else if(positionIndex==9) {
        	coveredBy1 = 13;
        	coveredBy2 = 14;
        	row = 3;
        	column = 9;
        }else if(positionIndex==10) {
        	coveredBy1 = 15;
        	coveredBy2 = 16;
        	row = 4;
        	column = 2;
        }else if(positionIndex==11) {
        	coveredBy1 = 16;
        	coveredBy2 = 17;
        	row = 4;
        	column = 4;
        }else if(positionIndex==12) {
        	coveredBy1 = 17;
        	coveredBy2 = 18;
        	row = 4;
        	column = 6;
        }else if(positionIndex==13) {
        	coveredBy1 = 18;
        	coveredBy2 = 19;
        	row = 4;
        	column = 8;
        }else if(positionIndex==14) {
        	coveredBy1 = 19;
        	coveredBy2 = 20;
        	row = 4;
        	column = 10;
        }else if(positionIndex==15) {
        	coveredBy1 = 21;
        	coveredBy2 = 22;
        	row = 5;
        	column = 1;
        }else if(positionIndex==16) {
        	coveredBy1 = 22;
        	coveredBy2 = 23;
        	row = 5;
        	column = 3;
        }else if(positionIndex==17) {
        	coveredBy1 = 23;
        	coveredBy2 = 24;
        	row = 5;
        	column = 5;
        }else if(positionIndex==18) {
        	coveredBy1 = 24;
        	coveredBy2 = 25;
        	row = 5;
        	column = 7;
        }else if(positionIndex==19) {
        	coveredBy1 = 25;
        	coveredBy2 = 26;
        	row = 5;
        	column = 9;
        }else if(positionIndex==20) {
        	coveredBy1 = 26;
        	coveredBy2 = 27;
        	row = 5;
        	column = 11;
        }else if(positionIndex==21) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = 6;
        	column = 0;
        }else if(positionIndex==22) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = 6;
        	column = 2;
        }else if(positionIndex==23) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = 6;
        	column = 4;
        }else if(positionIndex==24) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = 6;
        	column = 6;
        }else if(positionIndex==25) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = 6;
        	column = 8;
        }else if(positionIndex==26) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = 6;
        	column = 10;
        }else if(positionIndex==27) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = 6;
        	column = 12;
        }else if(positionIndex==28) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = -1;
        	column = -1;
        }else if(positionIndex==29) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = -1;
        	column = -1;
        }else if(positionIndex==30) {
        	coveredBy1 = -1;
        	coveredBy2 = -1;
        	row = -1;
        	column = -1;
        }
        
              
    }	
	
	
	/* Methods */
	
	public void resetPositionWithCardIndex(int myCardIndex)
	{
		// This only records the index; the slot is neither moved nor redrawn.
		cardIndex=myCardIndex;
	}
	
	public void setPositionXAndY(float myX, float myY)
	{
		// The unscaled coordinates are kept here, and the view is placed and sized to the scaled
		// card size at the same time.
		positionX = myX;
		positionY = myY;
		
		setViewIntendedFrame(this, myX, myY, cardWidth, cardHeight);
	}
	
	
	public void setViewIntendedFrame(View view, float x, float y, float width, float height)
	{
		
		// With originX 20, x 100 and scaleFactor 0.5, the left margin is 70, and a cardWidth of 80
		// becomes 40 pixels; the int casts truncate any fractions.
		float actualX = originX + x * scaleFactor;
		float actualY = originY + y * scaleFactor;
		float actualWidth = width * scaleFactor;
		float actualHeight = height * scaleFactor;
		
		//size and position
		LayoutParams lp = new LayoutParams((int)actualWidth, (int)actualHeight); 
		lp.leftMargin = (int)actualX;
		lp.topMargin = (int)actualY;
		
		view.setLayoutParams(lp);
		
	}
	
}
