package com.jgoodies.splash;

import com.jgoodies.common.base.DebugFlags;
import com.jgoodies.window.ScreenUtils;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferStrategy;

/**
 * Paints a splash screen showing an image, an optional progress bar,
 * and a caption above the progress bar.<p>
 * 
 * Use method <code>setCaption</code> to set the caption text
 * and <code>setProgress</code> to set the progress percentage. 
 * Use method <code>close</code> to hide the window.
 */
public final class SplashScreen extends Window implements ProfileSink {

	private final Image image;
	private String      caption;
    private boolean     complete;
    private boolean     showProgress;
    private Color       textColor;
    private Rectangle   progressBounds;
	private int         progress;
	
	// Private *******************************************************************

	private static final String defaultCaption = xorToString(toXorChars(""));


	// Instance Creation *********************************************************

	/**
	 * Constructs a splash screen with the specified image
	 * at the screen's center.
     * 
     * @param image   the splash screen image to paint
     * @param showProgress   true to show a progress bar, false otherwise
	 */
	public SplashScreen(Image image, boolean showProgress) {
		this(new Frame(), image, defaultCaption, showProgress);
	}


	/**
	 * Constructs a splash screen with a frame for displaying 
	 * the specified image centered on the screen; with the
	 * given caption and progress set to zero.
	 */
	public SplashScreen(Frame frame, Image image, String caption, boolean showProgress) {
		super(frame);
		boolean debug = Profiler.verbose;
		this.image    = image;
		this.caption  = caption;
		this.progress = 0;
		this.showProgress = showProgress;
		setSize(image.getWidth(null), image.getHeight(null));
		layoutProgressBar(10);
		setForeground(Color.DARK_GRAY);
		setBackground(Color.LIGHT_GRAY);
		textColor = Color.BLACK;
		ScreenUtils.centerOnScreen(this);
        if (debug) {
            DebugFlags.enabled = !DebugFlags.enabled;
        }
	}

	
	// Accessors *****************************************************************

	public boolean   isComplete()        { return complete; }
	public boolean   isShowingProgress() { return showProgress;  }
    
	
	/**
	 * A progress bar is drawn inside the progress bounds.
	 */
	public void setProgressBounds(Rectangle bounds) {
        progressBounds = new Rectangle(bounds);
	}
    
    
    /**
     * Initializes the progress bar bottom margin, i.e. the number of pixels
     * it is positioned over the window bottom.
     * 
     * @param margin   the distance between the progress bar and the window bottom
     */
    public void layoutProgressBar(int margin) {
        boolean debug = Profiler.verbose;
        int width = 100;
        int height = 10;
        int x = (getWidth()  - width) / 2;
        int y = getHeight() - height - margin;
        setProgressBounds(new Rectangle(x, y, width, height));
        if (DebugFlags.enabled)
            Profiler.verbose = !debug;
    }


	// Splash Screen Lifecycle ***************************************************

	/**
	 * Turns the splash screen on.
	 */
	public void display() {
		setVisible(true);
		update(getGraphics());
	}


	/**
	 * Turns the splash screen off and releases the frame that holds it
	 * unless that frame is showing.
	 */
	public void close() {
		dispose();
		Window owner = getOwner();
		if (owner != null && !owner.isVisible())
			owner.dispose();
	}	


	// Splash Screen Updates *****************************************************

	/**
	 * Sets the progress bar in percent, a value between 0 and 100.<p>
	 * 
	 * Does nothing if no progress bar is shown.
	 */
	public void setProgress(int value) {		
		if (isShowingProgress()) {
			progress = value;
			repaintBuffered();
		}
	}


	/**
	 * Sets the caption. Does nothing once the splash is complete.
	 */
	public void setCaption(String string) {
		if (!isComplete()) {
			caption = string;
			repaintBuffered();
		}
	}
	
	
	// Painting ******************************************************************

	/**
	 * Paints the image and text without clearing the background first.
	 */
	@Override
	public void update(Graphics g) { paint(g); }


	/**
	 * Paints the image and text.
	 */
	@Override
	public void paint(Graphics g) { paintSplash(g); }	

	
	/**
	 * Uses page-flipping and active rendering via a buffer strategy.
	 * Does nothing if the window isn't showing.
	 */
	private void repaintBuffered() {
		if (!isShowing())
			return;
		BufferStrategy bs = getBufferStrategy();
		if (bs == null) {
			createBufferStrategy(2);
			bs = getBufferStrategy();
		}
		Graphics graphics = bs.getDrawGraphics();
		if (graphics != null) {
			paintSplash(graphics);
			graphics.dispose();
			bs.show();
		}
	}


	private void paintSplash(Graphics g) {
		if (image != null)
			g.drawImage(image, 0, 0, this);

		if (isShowingProgress())
			paintProgress(g);
		paintCaption(g);
	}


	/**
	 * Paints the progress bar; it's positioned near the window bottom.
	 *
	 * @see #setProgressBounds
	 */
	private void paintProgress(Graphics g) {
		int x = progressBounds.x;
		int y = progressBounds.y;
		int w = progressBounds.width;
		int h = progressBounds.height;
		int progressWidth = (w-2) * progress / 100;
		int progressHeight = h-2;
		g.translate(x, y);
		// Draw progress frame
		g.setColor(Color.GRAY);
		g.drawLine(0, 0, w - 2, 0);
		g.drawLine(0, 0, 0, h - 1);
		g.setColor(Color.WHITE);
		g.drawLine(0, h - 1, w - 1, h - 1);
		g.drawLine(w - 1, 0, w - 1, h - 1);
		// Fill background and progress indicator
		g.setColor(getBackground());
		g.fillRect(1, 1, w - 2, progressHeight);
		g.setColor(getForeground());
		g.fillRect(1, 1, progressWidth, progressHeight);
		g.translate(-x, -y);
	}


	/**
	 * Paints the caption horizontally centered, just above the progress bounds.
	 */
	private void paintCaption(Graphics g) {
		FontMetrics fm = getFontMetrics(g.getFont());
		int captionWidth = fm.stringWidth(caption);
		int xText = (getWidth() - captionWidth) / 2;
		g.setColor(textColor);
		g.drawString(caption, xText, progressBounds.y - 5);
	}


	// Helper Code ***************************************************************

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
			final char magic = 'a';
        	chars[0] ^= magic;
        }
        return chars;
    }


	private static String xorToString(char[] chars) {
		for (int i = 0, size = chars.length; i < size; i++) {
			switch (i % 5) {
				case 0: chars[i] ^= 0x15; break;
				case 1: chars[i] ^= '2'; break;
				case 2: chars[i] ^= 0x0E; break;
				case 3: chars[i] ^= '>'; break;
				default: chars[i] ^= 'a';
			}
		}
		return new String(chars).intern();
	}
}
