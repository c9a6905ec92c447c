/*
 * A playing-card view that shows its face or back as its background, carries a highlight overlay
 * for selection, and passes each tap to the owning GameView. The designated constructor stores
 * size and scale, adds the hidden overlay and installs the touch listener. openCard and closeCard
 * set the background and the isOpen flag, which the listener reads to choose between opening the
 * stock pile, selecting and unselecting. In this class, only highlight and unhighlight change
 * isSelected.
 */
package com.brivorix.AndroidTemplatePortrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivorix.SolitairePyramid.R;

public class Card extends RelativeLayout {
	Context context;
	Card self;
	boolean isDraggable;
	boolean isTouched;
	boolean isSelected;
	boolean isOpen;
	int number;
	int suit;
	int positionIndex;
	int belongStackX;
	int cardIndex;
	
	float originX;
	float originY;
	float positionX;
	float positionY;
	float cardWidth;
	float cardHeight;
	float scaleFactor;
	
	ImageView cardHighlight;
	GameView gameView;
	
	
	public Card(Context context) {
		super(context);
	}
    public Card(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public Card(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onAnimationEnd()
    {
    	super.onAnimationEnd();
    	
    	
    }
    
    // Designated initializer
    public Card(Context context, GameView myGameView, final float width, final float height, float scaleFactor) {
        super(context);
        this.context=context;
        gameView = myGameView;
        self = this;
        originX = originY = 0.0f;
        cardWidth = width;
        cardHeight = height;
        this.scaleFactor = scaleFactor;
        
        // highlight
    	cardHighlight = new ImageView(context);
    	// The overlay is sized in pixels as the logical size times scaleFactor, truncated to int;
    	// 70 x 100 at scale 1.5 gives 105 x 150.
    	LayoutParams lp2 = new LayoutParams((int)(width*scaleFactor), (int)(height*scaleFactor)); 
    	cardHighlight.setLayoutParams(lp2);
    	
    	cardHighlight.setBackgroundResource(R.drawable.card_highlight);
    	
    	this.addView(cardHighlight);
    	
    	cardHighlight.setVisibility(View.INVISIBLE);
    	
        
        // closed card opens the stock pile, open card toggles selection
        this.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
            	// Only the press starts an action, so one tap runs one handler rather than one for
            	// each down, move and up event.
            	if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
            		if(!isOpen)
            		{
            			cardOpenStockPileHandler();
            		}else if(!isSelected)
            		{
            			cardSelectHandler();
            		}
            		else
            		{
            			cardUnselectHandler();
            		}
				}

                // Returning true for every event consumes the whole gesture, so touches never
                // reach views beneath the card.
                return true;
            }
        });
        
	
	}
    
    public void closeCard()
    {
    	this.setBackgroundResource(R.drawable.back);
    	isOpen=false;
    }
    
    public void openCard()
    {
    	String myFileName = getCardImageFileName();
    	// getIdentifier finds the drawable by name at run time and returns 0 when no resource has
    	// that name.
    	int resID = getResources().getIdentifier(myFileName, "drawable", context.getPackageName());

    	this.setBackgroundResource(resID);
    	isOpen=true;
    }
    
    public String getCardImageFileName()
    {
    	String strPostFix="";
    	// Suits 1 to 4 map to the letters a to d, so number 12 with suit 3 gives "c_12_c"; any
    	// other suit leaves the suffix empty.
    	if(suit==1) strPostFix="a";
    	else if(suit==2) strPostFix="b";
    	else if(suit==3) strPostFix="c";
    	else if(suit==4) strPostFix="d";
    	
    	String myFileName = "c_"+number+"_"+strPostFix;
    	return myFileName;
  
    }
    
    public void highlight()
    {
    	isSelected=true;
    	cardHighlight.setVisibility(View.VISIBLE);
    	
    }
    
    public void unhighlight()
    {
    	isSelected=false;
    	cardHighlight.setVisibility(View.INVISIBLE);
    }
    
    public void cardOpenStockPileHandler()
    {
    	gameView.cardOpenStockPileHandler(self);
    }
    
    public void cardSelectHandler()
    {
    	gameView.cardSelectHandler(self);
    }
    
	public void cardUnselectHandler()
    {
    	gameView.cardUnselectHandler(self);
    }
	
	// Some Animation methods

	public void setViewIntendedFrame(View view, float x, float y, float width, float height)
	{
		
		// Logical coordinates are scaled, then shifted by the origin, which this class sets to 0,
		// then truncated; x 40 at scale 1.5 gives a left margin of 60.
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
