/*
 * Draws an interactive circular chart of channels read from youtubers.xml with Processing. setup
 * reads each channel element, places one Youtuber evenly around a circle, and builds a Connection
 * for every connect entry whose text matches another channel's title. Each frame, draw paints
 * curves, dots, tooltips and sub-count bars in a frame translated to the circle's center, then
 * paints the intro title, Counter and Instructions in screen coordinates. The shared flags
 * anyClicked, ifClicked, showConnection and reverse carry state between draw, the inner classes
 * and mouseClicked, which changes the selection and applies filters. Most motion eases by moving a
 * fixed fraction of the remaining gap each frame.
 */
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.data.StringList;
import processing.data.XML;

/**
 * Every helper class is an inner class, so it reads the sketch's fields such as transX, anyClicked
 * and channelObjects directly, and all of its drawing goes through this one applet.
 */
public class jbarkun_youtuberewind2013_infograph extends PApplet {

	// GLOBAL VARIABLES 
	int vlogC = 0xff47c0b9;
	int cookingC = 0xff35c0cc;
	int gamerC = 0xff29aed1;
	int musicC = 0xff3299cc;
	int danceC = 0xff3781c4;
	int entC = 0xff4071b7;
	int otherC = 0xff455caa;
	/**
	 * Shared highlight color. setup sets it, and a hovered dot replaces it while nothing is
	 * selected. The intro title, the Instructions headings and the Counter hover all read it.
	 */
	int titleC;
	int darkGray = 0xff58595b;
	int lightGray = 0xff808285;
	int lightGray2 = 0xffe0e0e0;
	XML root;
	XML[] channels;
	/**
	 * These per-channel fields are scratch values that setup's loop overwrites for each channel
	 * before passing them to the Youtuber constructor.
	 */
	XML cTitleElement;
	XML cNameElement;
	XML cCategoryElement;
	XML[] cCList;
	XML[] allSubCountsElement;
	/**
	 * Read in document order from every channel/subs element and used only for the lowest, highest
	 * and average figures.
	 */
	int[] allSubCounts;
	XML cSubsElement;
	int cSubs;
	String[] cConnect;
	String cTitle; 
	String cName;
	String cCategory;
	/**
	 * Index i here is the channel's document position. The same index is used by angle*i and by
	 * Connection.person1/person2.
	 */
	Youtuber[] channelObjects;
	/**
	 * Holds one entry per connect element whose text matches a title, in document order;
	 * duplicates are kept.
	 */
	ArrayList<Connection> connectionLines;
	XML[] connectTitlesElement;
	String[] connectTitles;
	int tierLevel;
	/**
	 * The list of titles that Counter prints. draw rebuilds it every frame: either all titles, or
	 * only the selected channel's partners.
	 */
	StringList cConnectString;
	XML cMostWatchedElement;
	String cMostWatched;
	String cMostWatchedViews;
	String cMostWatchedURL;
	XML cImageElement;
	String cImage;
	Counter youtubersCounter;
	Instructions instructions;
	SubBars lowSubBar;
	SubBars averageSubBar;
	SubBars channelSubBar;
	SubBars highSubBar;
	/**
	 * subs is the starting value of the selected-channel bar. The other three values are the fixed
	 * bar values computed in setup.
	 */
	float subs;
	float subLow;
	float subHigh;
	float subAverage;

	PFont titleFont;
	PFont nameFont;
	PFont av12Font;
	PFont av12BoldFont;
	PFont av18Font;
	PFont tooltipFont;
	PFont av8Font;

	String startText1 =  "WHAT DOES 2013 SAY?";
	String startText2 =  "Youtube Rewind";
	/**
	 * Baseline of the intro title in screen pixels. It rests at 720 and slides below
	 * startTitleTextY2 while a channel is selected.
	 */
	float startTitleTextY;
	float startTitleTextY2;
	float titleTextY = 720;
	/**
	 * Field initializers run when the sketch object is built, so height is read here before setup
	 * calls size. setup derives startTitleTextY2 from height afterwards.
	 */
	float titleTextY2 = height + 100;
	boolean moveTitle = false;

	/**
	 * Circle geometry in pixels. Connection reuses radius and angle to place its curve control
	 * points.
	 */
	float radius;
	int numChannels;
	float angle;
	float transX;
	float transY;
	/**
	 * True from the frame in which draw sees a selected channel until onClick or the return button
	 * clears it. Titles, bars, the Counter, the Instructions and the text list all switch on it.
	 */
	boolean anyClicked = false;
	boolean anyHover = false;

	/**
	 * Expects at least one channel. Because later code indexes channelObjects, connectTitles and
	 * allSubCounts with the same i, each channel element should carry exactly one title and one
	 * subs child.
	 */
	public void setup() {

		// SETUP
		size(1400, 800);
		// Animations advance per frame, not per second. At 30 frames a second an eighth-of-gap
		// ease such as the image growth takes about a second, so changing the rate changes every
		// animation's speed.
		frameRate(30); 
		noStroke();

		// FONTS
		titleFont = loadFont("Aachen-Bold-50.vlw");
		nameFont = loadFont("Serifa-Bold-45.vlw");
		av12Font = loadFont("AvenirNext-Regular-12.vlw");
		av12BoldFont = loadFont("AvenirNext-Bold-12.vlw");
		av18Font = loadFont("AvenirNext-Regular-18.vlw");
		av8Font = loadFont("AvenirNext-Regular-8.vlw");
		tooltipFont = loadFont("AvenirNext-Regular-14.vlw");

		// XML
		root = loadXML("youtubers.xml");
		channels = root.getChildren("channel");
		channelObjects = new Youtuber[channels.length];
		connectionLines = new ArrayList<Connection>();

		// ALL SUB COUNTS
		allSubCountsElement = root.getChildren("channel/subs");
		allSubCounts = new int[allSubCountsElement.length];
		for (int i=0; i<allSubCountsElement.length; i++) {
			allSubCounts[i] = allSubCountsElement[i].getIntContent();
		}

		// DEFINE CIRCLE PARAMETERS
		transX = width/2;
		transY = 350;
		radius = 280;
		// Channels are spaced TWO_PI/n radians apart; for example, 40 channels sit 9 degrees
		// apart.
		angle = TWO_PI/channels.length;
		subLow = min(allSubCounts);
		subHigh = max(allSubCounts);
		for (int i = 0; i < allSubCounts.length; i++) {
			subAverage += allSubCounts[i];
		}
		// Float division of the summed counts: 100, 200 and 400 give 700/3, about 233.3.
		subAverage = subAverage/allSubCounts.length;
		// The channel bar starts at zero and gets a real count only when draw copies it from the
		// selected channel.
		subs = 0;
		cConnectString = new StringList();

		// INTRO TEXT Y POSITION
		startTitleTextY = 720;
		// 900 for an 800-pixel window, which is just below the bottom edge.
		startTitleTextY2 = height + 100;

		// COUNTER
		youtubersCounter = new Counter("youtubers");

		// INSTRUCTIONS
		instructions = new Instructions();

		// SUB BARS
		lowSubBar = new SubBars(0, subLow, "Lowest");
		averageSubBar = new SubBars(1, subAverage, "Average");
		channelSubBar = new SubBars(2, subs, "Channel");
		highSubBar = new SubBars(3, subHigh, "Highest");

		// FIND CHANNEL TITLES FOR CONNECTION REFERENCE
		connectTitlesElement = root.getChildren("channel/title");
		connectTitles = new String[connectTitlesElement.length];
		for (int i=0; i<connectTitlesElement.length; i++) {
			connectTitles[i] = connectTitlesElement[i].getContent();
		}

		// PULL INFORMATION FROM XML
		for (int i=0; i<channels.length; i++) {
			cTitleElement = channels[i].getChild("title");
			cTitle = cTitleElement.getContent();
			cNameElement = channels[i].getChild("name");
			cName = cNameElement.getContent();
			cCategoryElement = channels[i].getChild("category");
			cCategory = cCategoryElement.getContent();
			cImageElement = channels[i].getChild("img");
			cImage = cImageElement.getContent();
			cCList = channels[i].getChildren("connectList/connect");
			cConnect = new String[cCList.length];
			cSubsElement = channels[i].getChild("subs");
			cSubs = cSubsElement.getIntContent();
			cMostWatchedElement = channels[i].getChild("watched");
			cMostWatched = cMostWatchedElement.getContent();
			cMostWatchedViews = cMostWatchedElement.getString("views");
			// A missing url attribute yields the string "blank"; views is read with no fallback.
			cMostWatchedURL = cMostWatchedElement.getString("url", "blank");

			// FIND CONNECTIONS
			for (int j=0; j<cCList.length; j++) {
				cConnect[j] = cCList[j].getContent();
				tierLevel = cCList[j].getInt("tier");

				// CHECK CONNECTIONS
				for (int k=0; k<connectTitles.length; k++) {
					if (cConnect[j].equals(connectTitles[k])) {
						connectionLines.add(new Connection(i, k, tierLevel, cCategory)); 
					}
				}
			}

			// DEFINE YOUTUBER OBJECTS
			channelObjects[i] = new Youtuber(radius*sin(angle*i), -(radius*cos(angle*i)), cTitle, cCategory, cName, cImage, cSubs, cConnect, cMostWatched, cMostWatchedViews, cMostWatchedURL);

		}

		// TITLE COLOR
		titleC = gamerC;

		// RESET TO INITIAL POSITION
		for (int i=0; i<channels.length; i++) {
			channelObjects[i].xpos2 = channelObjects[i].xpos;
			channelObjects[i].ypos2 = channelObjects[i].ypos;
		}

	}

	/**
	 * Everything is repainted every frame, so order decides what covers what: curves, dots,
	 * tooltips and bars in the circle frame, then the title, counter and instructions on top.
	 */
	public void draw() { 

		// BACKGROUND
		background(255);

		// PUSH CIRCLE REFERENCE FRAME
		pushMatrix();
		translate(transX, transY);

		// HOVER CHECK
		anyHover = false;

		// DRAW INITIAL LINES
		for (int i=0; i<connectionLines.size(); i++) {
			Connection currentConnection = connectionLines.get(i);
			currentConnection.display();
		}

		// DRAW INITIAL YOUTUBERS
		for (int i=0; i<channels.length; i++) {
			channelObjects[i].display();
		}

		// DRAW TOOLTIPS
		for (int i=0; i<channels.length; i++) {
			channelObjects[i].showTip();
		}

		// DRAW ACTIVE YOUTUBERS
		for (int i=0; i<channels.length; i++) {
			if (channelObjects[i].ifClicked) {
				anyClicked = true;

				// LIST GENERATION
				cConnectString.clear();
				for (int j=0; j<connectionLines.size(); j++) {
					Connection currentConnection = connectionLines.get(j);
					// Connections not touching the selected channel are hidden. Nothing in draw
					// turns them back on; mouseClicked restores showConnection when the selection
					// changes or is cleared.
					if (currentConnection.person1 != i && currentConnection.person2 != i) {
						currentConnection.showConnection = false;
					}

					// APPENDS TO LIST
					if (currentConnection.showConnection == true) {
						if (currentConnection.person1 != i) {
							cConnectString.append(channelObjects[currentConnection.person1].title);
						} else {
							cConnectString.append(channelObjects[currentConnection.person2].title);
						}
					}
				}
			}

			if (channelObjects[i].ifHovered) {
				anyHover = true;
			}
		} 

		// IF NOTHING IS CLICKED - RESET LIST
		if (anyClicked == false) {
			cConnectString.clear();
			for (int i=0; i<channels.length; i++) {
				cConnectString.append(channelObjects[i].title);
			}
		}

		// ACTIVE SUB COUNT BARS
		for (int i=0; i<channels.length; i++) {
			if (channelObjects[i].ifClicked) {
				channelSubBar.subCounter = channelObjects[i].cSubs;
				channelSubBar.c = channelObjects[i].c;
			}
		}

		// DRAW SUB COUNT BARS
		highSubBar.display();
		channelSubBar.display();
		averageSubBar.display();
		lowSubBar.display();

		// ADD TITLE TO SUB COUNTS
		if (anyClicked) {
			textFont(av18Font);
			for (int i=0; i<channels.length; i++) {
				if (channelObjects[i].ifClicked) {
					fill(channelObjects[i].c);
				} 
			}
			textAlign(RIGHT);
			text("Subscriber Counts", highSubBar.x-10, height-transY-20);
		}

		// POP REFERENCE FRAME
		popMatrix();

		// INTRO TEXT
		textFont(titleFont);
		textAlign(CENTER);
		fill(titleC);
		rectMode(CORNER);
		text(startText1.toUpperCase().trim(), width/2, startTitleTextY);
		textFont(nameFont);
		fill(darkGray);
		text(startText2.toLowerCase().trim(), width/2, startTitleTextY+35);

		// MOVE TITLE TEXT
		if (anyClicked) {
			float tGap = startTitleTextY2+startTitleTextY;
			if (startTitleTextY < startTitleTextY2) {
				startTitleTextY += tGap/8;
			}
		} else if (anyClicked == false) {
			// Each frame closes a quarter of the distance back to 720. From 922.5 it goes to about
			// 871.9, then 834.0, and is within a pixel after about 19 frames.
			float tGap = 720-startTitleTextY;
			if (startTitleTextY > 720) {
				startTitleTextY += tGap/4;
			}
		}

		// DRAW NUMBER OF YOUTUBERS
		youtubersCounter.display(); 

		// DRAW INSTRUCTIONS
		instructions.display();

	} // END DRAW

	//----- YOUTUBER OBJECT ----- //
	class Youtuber {
		/**
		 * xpos/ypos is the dot, xpos2/ypos2 is where curves attach, and xposi/yposi is the image
		 * center.
		 */
		float xpos;
		float ypos;
		/**
		 * Dot diameter in pixels. The hit tests use half of it as the radius.
		 */
		float r2;
		String title;
		float titleWidth;
		String name;
		float cSubs;
		int c;
		int c2;
		float alpha;
		String hexColor;
		int intColor;
		int r;
		int g;
		int b;
		int speed;
		boolean ifClicked;
		boolean ifHovered;
		boolean clickable;
		/**
		 * Set by the category filters in mouseClicked so that channels outside the chosen category
		 * draw in light gray.
		 */
		boolean reverse = false;
		PImage image;
		float imageSize;
		float imageSize2;
		float xpos2;
		float ypos2;
		float xposi;
		float yposi;
		float distX;
		float distY;
		float mostWatchedX;
		float mostWatchedX2;
		float mostWatchedY;
		String mostWatchedName;
		String mostWatchedViews;
		String URL;
		float titleY;
		float titleY2; 
		String[] connects;
		Tooltip cTooltip;
		ReturnBtn returnBtn;

		// YOUTUBER OBJECT CONSTRUCTOR 
		Youtuber(float yX, float yY, String yTitle, String ycCategory, String yName, String ycImage, int ycSubs, String[] ycConnect, String ycMostWatched, String ycMostWatchedViews, String ycMostWatchedURL) {

			// SETUP VARIABLES
			r2 = 15;
			imageSize = 0;
			imageSize2 = 280;
			mostWatchedX = -transX-500;
			mostWatchedX2 = 40-transX;
			mostWatchedY = height-transY-200;
			titleY = height-transY+100;
			titleY2 = 720-transY;

			// VARIABLES
			xpos = yX;
			ypos = yY;
			xpos2 = xpos;
			xpos2 = ypos;
			title = yTitle; 
			name = yName;
			ifClicked = false;
			ifHovered = false;
			clickable = true;
			// Every channel image is loaded once at construction.
			image = loadImage(ycImage);
			connects = ycConnect;
			mostWatchedName = ycMostWatched;
			mostWatchedViews = ycMostWatchedViews;
			URL = ycMostWatchedURL;
			alpha = 255;
			// The tooltip is centered 20 pixels above the dot center, just above its 7.5-pixel
			// radius.
			cTooltip = new Tooltip(xpos, (ypos-r2-5), title, "center");
			cSubs = ycSubs;
			xposi = 0;
			yposi = 0;
			speed = 15;
			distX = 0;
			distY = 0;

			// COLOR SELECTION
			if (ycCategory.equals("vlog")) {
				c = vlogC;
			} else if (ycCategory.equals("cooking")) {
				c = cookingC;
			} else if (ycCategory.equals("gamer")) {
				c = gamerC;
			} else if (ycCategory.equals("music")) {
				c = musicC;
			} else if (ycCategory.equals("dance")) {
				c = danceC;
			} else if (ycCategory.equals("ent")) {
				c = entC;
			} else if (ycCategory.equals("other")) {
				c = otherC;
			} else {
				c = 0xff000000;
			}

			// RETURN BUTTON
			returnBtn = new ReturnBtn(c);

			// COLOR SETUP (HOVER)
			hexColor = hex(c);
			intColor = unhex(hexColor);
			r = intColor >> 16 & 0xFF;
			g = intColor >> 8 & 0xFF ;
			b = intColor & 0xFF;

		}

		// YOUTUBER OBJECT DISPLAY FUNCTION
		public void display() {

			// SMOOTH CIRCLE EDGES
			smooth();

			// YOUTUBER CIRCLE
			if (reverse) {
				noStroke();
				fill(lightGray2, alpha);
			} else {
				noStroke();
				fill(c, alpha);
			}
			ellipse(xpos, ypos, r2, r2);

			// HOVER COLOR VALUES
			hexColor = hex(c);
			intColor = unhex(hexColor);
			c2 = color(r, g, b);

			// POSITION CALCULATION FOR HOVER AND CLICK
			distX = sq(xpos + transX - mouseX);
			distY = sq(ypos + transY - mouseY);
			if (distX + distY <= sq(r2/2)) {
				// ON HOVER FUNCTION
				onHover();
				ifHovered = true;
			} else {
				// OFF HOVER FUNCTION
				offHover();
			}

			// CALL FUNCTIONS AFTER DRAWING
			// CALL ACTIVE FUNCTION
			active();
			// TEXT ASSOCIATED WITH ACTIVE FUNCTION
			titleText();
			// YOUTUBERS MOST WATCHED VIDEO
			mostWatched();

		}

		// TOOLTIP SHOW FUNCTION
		public void showTip() {
			cTooltip.display();
		}

		// HOVER FUNCTIONS
		public void onHover() {
			textAlign(RIGHT);

			// HOVER TITLE COLOR 
			if (anyClicked == false) {
				titleC = c2;
			} 

			// HOVER COLOR VALUES
			if (r > (intColor >> 16 & 0xFF)) {
				r -= speed;
			} 
			if (r < (intColor >> 16 & 0xFF)) {
				r += speed;
			}
			if (g > (intColor >> 8 & 0xFF)) {
				g -= speed;
			}
			if (g < (intColor >> 8 & 0xFF)) {
				g += speed;
			}
			if (b > (intColor & 0xFF)) {
				b -= speed;
			}
			if (b < (intColor & 0xFF)) {
				b += speed;
			}

			// COLOR
			c2 = color(r, g, b);

			// TOOLTIP
			cTooltip.onHover();
		}
		public void offHover() {
			ifHovered = false;
			cTooltip.offHover();
		}

		// CLICK FUNCTION
		public void onClick() {
			if (anyClicked) {
				anyClicked = false;	
			} else {
				ifClicked = true;
				clickable = false;
			}
		}

		public void active() {	
			imageMode(CENTER);
			// Drawn at the center for every channel. Unselected channels have imageSize 0, so
			// nothing shows.
			image(image, xposi, yposi, imageSize, imageSize);

			if (ifClicked) {
				// POSITION UPDATE
				xpos2 = xposi;
				ypos2 = yposi;

				// GROWTH FUNCTION
				float gap = imageSize2-imageSize;
				if (imageSize < imageSize2) {
					imageSize += gap/8;
				}
				if (imageSize > imageSize2-3) {
					imageSize = imageSize2;
					// DRAW RETURN BTN
					returnBtn.display();
				}
				alpha = 100;
			} else if (ifClicked == false) {
				// POSITION UPDATE
				xpos2 = xpos;
				ypos2 = ypos;	

				// SHRINK FUNCTION
				float gap = 0-imageSize;
				if (imageSize > 0) {
					imageSize += gap/4;
				}
				if (imageSize < 4) {
					imageSize = 0;
				} 
				alpha = 255;
			}
		}

		public void titleText() {
			textFont(titleFont);
			textAlign(CENTER);
			fill(c);
			rectMode(CORNER);
			// width/2 - transX is 0 here, which centers the text horizontally on the screen.
			text(title.toUpperCase().trim(), width/2-transX, titleY);
			textFont(nameFont);
			fill(darkGray);
			text(name.toLowerCase().trim(), width/2-transX, titleY+35);

			// MOVE TITLE TEXT
			if (ifClicked) {
				float tGap = titleY2-titleY;
				if (titleY > titleY2) {
					titleY += tGap/8;
				} 
				if (tGap < 5) {
					float settled = 0;
				}
			} else if (ifClicked == false) {
				float tGap = titleY2-titleY-5;
				if (titleY < height-transY+100) {
					titleY -= tGap/2;
				}
			}
		}

		public void mostWatched() {

			float addX = 25;
			float addY = 40;

			// INFO BOX
			fill(c);
			rectMode(CORNER);
			// The panel is 140 by 80 with 10-pixel corners. mouseClicked tests this same rectangle
			// to open the video link.
			rect(mostWatchedX, mostWatchedY, 140, 80, 10);

			// VIDEO ICON
			fill(0xffffffff);
			triangle(mostWatchedX+addX, mostWatchedY+addY, mostWatchedX+addX+40, mostWatchedY+addY-20, mostWatchedX+addX+40, mostWatchedY+addY+20);
			triangle(mostWatchedX+addX+45, mostWatchedY+addY, mostWatchedX+addX+40+45, mostWatchedY+addY-20, mostWatchedX+addX+40+45, mostWatchedY+addY+20);

			// MOST WATCHED INFO
			fill(c);
			textAlign(LEFT);
			textFont(av18Font);
			text("most watched video of 2013", mostWatchedX, mostWatchedY+100);
			fill(darkGray);
			textFont(av12BoldFont);
			float textAddY = 15;
			text(mostWatchedViews + " views", mostWatchedX, mostWatchedY+100+textAddY);
			// DESCRIPTION
			float leading = 12;
			float leadAddY = 20;
			float textW = 300;
			textLeading(leading);
			textFont(av12Font);
			// The description wraps inside a 300 by 100 box starting 120 pixels below the panel
			// top.
			text(mostWatchedName, mostWatchedX, mostWatchedY+100+leadAddY, textW, 100); 

			// MOVE MOST WATCHED INFO
			if (ifClicked) {
				float mGap = mostWatchedX - mostWatchedX2;
				if (mostWatchedX < mostWatchedX2) {
					mostWatchedX -= (mGap)/8;
				}
				if (mGap < 5) {
					float settled = 0;
				}
			} else if (ifClicked == false) {
				float mGap = mostWatchedX - (-transX-500);
				if (mostWatchedX > -transX-500) {
					mostWatchedX -= (mGap)/8;
				}
			}

		}

		/**
		 * Only clears ifClicked. The callers in mouseClicked reset anyClicked and connection
		 * visibility themselves.
		 */
		public void disable() {
			ifClicked = false;
		}

	}

	//----- CONNECTIONS AND LINES BETWEEN OBJECTS ----- //
	class Connection {
		int person1;
		int person2;
		int c;
		float tier;
		float tierStroke;
		float tier1 = 1.0F;
		float tier2 = 0.5F;
		boolean showConnection;
		float dist;

		/**
		 * Tier 1 takes the source channel's category color, and tier 2 takes one fixed color. Any
		 * other tier value leaves c at its default of 0.
		 */
		Connection(int conPerson1, int conPerson2, float conTier, String ycCategory) {
			person1 = conPerson1;
			person2 = conPerson2;
			showConnection = true;

			tier = conTier;
			if (tier == 1.0) {
				if (ycCategory.equals("vlog")) {
					c = vlogC;
				} else if (ycCategory.equals("cooking")) {
					c = cookingC;
				} else if (ycCategory.equals("gamer")) {
					c = gamerC;
				} else if (ycCategory.equals("music")) {
					c = musicC;
				} else if (ycCategory.equals("dance")) {
					c = danceC;
				} else if (ycCategory.equals("ent")) {
					c = entC;
				} else if (ycCategory.equals("other")) {
					c = otherC;
				} else {
					c = 0xff000000;
				}
			} else if (tier == 2.0) {
				c = 0xffccd9e3;
			} 
		}

		public void display() {
			if (showConnection == true) {
				noFill();
				strokeWeight(0.8F);
				stroke(c);
				// HALF THE DISTANCE PULLS THE CURVE TOWARDS THE CENTER
				dist = dist(channelObjects[person1].xpos2, channelObjects[person1].ypos2, channelObjects[person2].xpos2, channelObjects[person2].ypos2)/2;
				bezier(channelObjects[person1].xpos2, channelObjects[person1].ypos2,(radius-dist)*sin(angle*person1), -((radius-dist)*cos(angle*person1)),  (radius-dist)*sin(angle*person2), -((radius-dist)*cos(angle*person2)),  channelObjects[person2].xpos2, channelObjects[person2].ypos2);
			}
		}

	}

	//----- COUNTER FOR NUMBER OF YOUTUBERS AND CONNECTIONS ----- //
	class Counter {
		int number;
		String type;
		String underText;
		float x;
		float y;
		float d;
		float d2;
		int numConnections;
		String[] list;
		float distX;
		float distY; 
		int c;
		String hexColor;
		int intColor;
		int r;
		int g;
		int b;
		int speed;
		float stringX; 
		float stringX2;

		/**
		 * d2 starts 2 pixels smaller than d, so the outlined ring hides behind the filled disk
		 * until hover enlarges it.
		 */
		Counter(String cType) {
			// INITIAL VARIABLES
			type = cType;
			y = 50;
			d = 60;
			d2 = d-2;
			numConnections = 0;
			underText = type;

			// CIRCLE COLOR
			r = 88;
			g = 89;
			b = 91;

			// HOVER ANIMATION
			speed = 15;
			distX = 0;
			distY = 0;

			// LIST ANIMATION
			stringX = -300;
		}

		public void display() {
			// HEX TO COLOR
			hexColor = hex(c);
			intColor = unhex(hexColor);

			numConnections = 0;
			stringX2 = stringX + 160;

			if (type.equals("youtubers")) {
				x = 65;

				if (anyClicked) {

					underText = "connections";

					// Counts every Connection touching the selected channel, whether it is the
					// source or the target. A pair that list each other counts twice, and so does
					// a connect naming the channel's own title.
					for (int i=0; i<channels.length; i++) { 
						if (channelObjects[i].ifClicked) {
							for (int j=0; j<connectionLines.size(); j++) {
								Connection currentConnection = connectionLines.get(j);
								if (currentConnection.person1 == i) {
									numConnections++;
								} 
								if (currentConnection.person2 == i) {
									numConnections++;
								}
							}
						}
					} 

					number = numConnections;
				} else {
					number = channels.length;
					underText = type;
				}

			} else if (type.equals("references")) {
				x = 175;
				if (anyClicked == false) {
					number = 10;
				} else {
					number = 5;
				}
			}

			// DRAW
			strokeWeight(1);
			ellipseMode(CENTER);
			fill(0xffffffff);
			stroke(r, g, b);
			ellipse(x, y, d2, d2);
			fill(r, g, b);
			noStroke();
			ellipse(x, y, d, d);
			fill(darkGray);
			textFont(av12Font);
			textAlign(CENTER, CENTER);
			text(underText, x, y+d-20);
			textFont(nameFont);
			fill(0xffffffff);
			textSize(35);
			text(number, x, y);

			// LIST
			textFont(av12Font);
			textAlign(LEFT);
			fill(darkGray);

			// Up to 38 rows fit in one column, 16 pixels apart from y 150, so the last row is at
			// 742. Any remaining rows go in a second column 160 pixels to the right.
			if (cConnectString.size() <=38) {
				for (int i=0; i<cConnectString.size(); i++) {
					String listString = cConnectString.get(i);
					text(listString, stringX, 150+(16*i));
				}
			} else {
				for (int i=0; i<38; i++) {
					String listString = cConnectString.get(i);
					text(listString, stringX, 150+(16*i));
				}
				for (int j=38; j<cConnectString.size(); j++) {
					String listString2 = cConnectString.get(j);
					text(listString2, stringX2, 150+(16*(j-38)));
				}
			}

			// POSITION CALCULATION FOR HOVER AND CLICK
			distX = sq(x - mouseX);
			distY = sq(y - mouseY);
			if (distX + distY <= sq(d/2)) {
				// ON HOVER FUNCTION
				onHover();
			} else {
				// OFF HOVER FUNCTION
				offHover();
			}
		}

		public void onHover() {
			// COLOR TO HOVER color
			c = titleC;

			// HOVER COLOR VALUES
			if (r > (intColor >> 16 & 0xFF)) {
				r -= speed;
			} 
			if (r < (intColor >> 16 & 0xFF)) {
				r += speed;
			}
			if (g > (intColor >> 8 & 0xFF)) {
				g -= speed;
			}
			if (g < (intColor >> 8 & 0xFF)) {
				g += speed;
			}
			if (b > (intColor & 0xFF)) {
				b -= speed;
			}
			if (b < (intColor & 0xFF)) {
				b += speed;
			}

			// HOVER CIRCLE
			if (d2 < 65) {
				d2 += speed/5;
			}

			// LIST ANIMATION ON HOVER
			if (type.equals("youtubers")) {
				if (stringX < 40+0) {
					float sGap = stringX-(40+0);
					stringX -= sGap/4;
				}
			}

		}

		public void offHover() {
			// COLOR TO HOVER color
			c = darkGray;

			// HOVER COLOR VALUES
			if (r > (intColor >> 16 & 0xFF)) {
				r -= speed;
			} 
			if (r < (intColor >> 16 & 0xFF)) {
				r += speed;
			}
			if (g > (intColor >> 8 & 0xFF)) {
				g -= speed;
			}
			if (g < (intColor >> 8 & 0xFF)) {
				g += speed;
			}
			if (b > (intColor & 0xFF)) {
				b -= speed;
			}
			if (b < (intColor & 0xFF)) {
				b += speed;
			}

			// HOVER CIRCLE
			if (d2 > d-2) {
				d2 -= speed/5;
			}

			// LIST ANIMATION ON HOVER
			if (type.equals("youtubers")) {
				if (stringX > -300) {
					float sGap = stringX-(40+0);
					stringX += sGap/2;
				}
			}

		}

	}

	//----- INSTRUCTIONS ----- //
	class Instructions { 
		float x;
		float finalx;
		float offscreenx;
		float y;
		float w;
		float space;
		float leading;
		float sWeight;
		float caty;
		CatLegend catVlog;
		CatLegend catCooking;
		CatLegend catGamer;
		CatLegend catMusic;
		CatLegend catDance;
		CatLegend catEnt;
		CatLegend catOther;
		CatLegend catAll;
		Tooltip lineTier1;
		Tooltip lineTier2;
		Tooltip lineTierAll;
		Tooltip rewindTip;
		float line1y;
		float line2y;
		float lineally;
		boolean tierAllOn = true;
		boolean tier1On = false;
		boolean tier2On = false;
		boolean rewindOn = false;

		Instructions() {
			finalx = width-40;
			offscreenx = width+450;
			x = width-40;
			y = 20;
			w = -400;
			space = 20;
			leading = 14;
			sWeight = 2;
			// With these constants, the three legend lines sit at y 195, 205 and 215.
			lineally = y + 20 + 36 + space + 30 + 12 + 12 + space + 25;
			line1y = y + 20 + 36 + space + 30 + 12 + 12 + space + 25 + 10;
			line2y = y + 20 + 36 + space + 30 + 12 + 12 + space + 25 + 20;

			// Legend dots are in a row at y 126. Their positions are fixed here, so they do not
			// follow later changes to x.
			caty = y + 20 + 36 + space + 30;
			catVlog = new CatLegend(0, vlogC, x-5, caty);
			catCooking = new CatLegend(1, cookingC, x-5, caty);
			catGamer = new CatLegend(2, gamerC, x-5, caty);
			catMusic = new CatLegend(3, musicC, x-5, caty);
			catDance = new CatLegend(4, danceC, x-5, caty);
			catEnt = new CatLegend(5, entC, x-5, caty);
			catOther = new CatLegend(6, otherC, x-5, caty);
			catAll = new CatLegend(7, 0xffffffff, x-5, caty);

			lineTierAll = new Tooltip(x-95, lineally-10, "All Connections", "center");
			lineTier1 = new Tooltip(x-95, line1y-10, "Direct Connections", "center");
			lineTier2 = new Tooltip(x-95, line2y-10, "Related Material", "center");

			rewindTip = new Tooltip(x-70, y+230, "Watch Youtube Rewind 2013", "center");
		}

		public void display() {
			textAlign(RIGHT, TOP);
			rectMode(CORNER);
			textFont(av18Font);
			fill(titleC);
			text("Instructions", x, y);
			text("Categories", x, y + 20 + 36 + space);
			text("Connections", x, y + 20 + 36 + space + 30 + 12 + 12 + space);

			textFont(av12Font);
			textLeading(leading);
			fill(darkGray);
			// Right-aligned text using a negative box width.
			text("Click on any of the youtubers to learn more about them. Hover for names and values. Youtubers are ordered according to appearance in Youtube Rewind, starting with Kid President and ending with Pewdiepie.", x, y+20, w, 100);        	
			text("Click to isolate a category.", x, y+20+36+space+30+12);
			text("Click to isolate a connection level.", x, y+20+36+space+30+12+12+space+25+20+8);

			textFont(av8Font);
			text("Source: All data was taken from Youtube on February 24, 2014.", x, height-40, w, 100);        	

			catVlog.display();
			catCooking.display();
			catGamer.display();
			catMusic.display();
			catDance.display();
			catEnt.display();
			catOther.display();
			catAll.display();

			// The all-connections sample alternates titleC and light gray in 20-pixel segments.
			// Tier 1 is solid titleC and tier 2 is solid light gray.
			strokeWeight(sWeight);
			strokeCap(SQUARE); 
			stroke(titleC);
			line(x-5, lineally, x-25, lineally);
			stroke(lightGray);
			line(x-25, lineally, x-45, lineally);
			stroke(titleC);
			line(x-45, lineally, x-65, lineally);
			stroke(lightGray);
			line(x-65, lineally, x-85, lineally);
			stroke(titleC);
			line(x-85, lineally, x-105, lineally);
			stroke(titleC);
			line(x-5, line1y, x-105, line1y);
			stroke(lightGray);
			line(x-5, line2y, x-105, line2y);

			lineTierAll.display();
			lineTier1.display();
			lineTier2.display();

			// Hover bands are 6 pixels tall (193-199, 203-209, 213-219) within x 1255-1355.
			// Outside every band all three flags clear each frame, so a click only filters while
			// the mouse is over a line.
			if (mouseX>x-105 && mouseX<x-5) {
				if (mouseY > lineally-2 && mouseY < lineally+sWeight+2) {
					tierAllOn = true;
					tier1On = false;
					tier2On = false;
					lineTierAll.onHover();
					lineTier1.offHover();
					lineTier2.offHover();
				} else if (mouseY > line1y-2 && mouseY < line1y+sWeight+2) {
					tierAllOn = false;
					tier1On = true;
					tier2On = false;
					lineTierAll.offHover();
					lineTier1.onHover();
					lineTier2.offHover();
				} else if (mouseY > line2y-2 && mouseY < line2y+sWeight+2) {
					tierAllOn = false;
					tier2On = true;
					tier1On = false;
					lineTierAll.offHover();
					lineTier2.onHover();
					lineTier1.offHover();
				} else {
					tierAllOn = false;
					tier1On = false;
					tier2On = false;
					lineTierAll.offHover();
					lineTier2.offHover();
					lineTier1.offHover();
				}
			} else {
				tierAllOn = false;
				tier1On = false;
				tier2On = false;
				lineTierAll.offHover();
				lineTier2.offHover();
				lineTier1.offHover();
			}

			// MOVE INSTRUCTIONS
			if (anyClicked) {
				offScreen();
			} else {
				onScreen();
			}

			// WATCH YOUTUBEREWIND_2013
			float triX = x-140+25;
			float triY = y + 230 + 50; 
			fill(titleC);
			rectMode(CORNER);
			rect(x, y+240, -140, 80, 10);
			fill(0xffffffff);
			triangle(triX, triY, triX+40, triY-20, triX+40, triY+20);
			triangle(triX+45, triY, triX+40+45, triY-20, triX+40+45, triY+20); 
			rewindTip.display();

			if (mouseX < x && mouseX > x-140 && mouseY > y+240 && mouseY < y+240+80) {
				rewindOn = true;
				// ON HOVER
				rewindTip.onHover();
			} else {
				// OFF HOVER
				rewindTip.offHover();
				rewindOn = false;
			}

		}

		/**
		 * Eases right by an eighth of the gap toward width+450. From 1360 the first step reaches
		 * 1421.25.
		 */
		public void offScreen() {
			// MOVE TOWARDS RIGHT
			float aGap = x-offscreenx;
			if (x < offscreenx) {
				x -= aGap/8;
			}
			// ALPHA FADE
			catVlog.alpha = 0;
			catCooking.alpha = 0;
			catGamer.alpha = 0;
			catMusic.alpha = 0;
			catDance.alpha = 0;
			catEnt.alpha = 0;
			catOther.alpha = 0;
			catAll.alpha = 0;
		}
		/**
		 * Eases back left by a quarter of the distance to width-40 each frame.
		 */
		public void onScreen() {
			// MOVE TO LEFT
			float aGap = x-finalx;
			if (x > finalx) {
				x -= aGap/4;
			}
			// ALPHA UP
			catVlog.alpha = 255;
			catCooking.alpha = 255;
			catGamer.alpha = 255;
			catMusic.alpha = 255; 
			catDance.alpha = 255;
			catEnt.alpha = 255;
			catOther.alpha = 255;
			catAll.alpha = 255;
		}

	}

	// RETURN BUTTON
	class ReturnBtn {
		boolean returnOn = false;
		float x; 
		float y; 
		float d; 
		float alpha; 
		int c;
		float speed;
		Tooltip returnTip;

		/**
		 * (95,-95) from the center is screen (795,255), near the top right corner of the 280-pixel
		 * image.
		 */
		ReturnBtn(int rColor) {
			x = 95;
			y = -95;
			d = 20; 
			alpha = 0;
			c = rColor;
			speed = 15;
			returnTip = new Tooltip(x, y-20, "return", "center");
		}
		/**
		 * Fades in by 15 per frame and is clamped at 255, reaching it after 17 frames.
		 */
		public void display() {
			smooth();
			fill(0xffffffff, alpha);
			stroke(c, alpha);
			ellipseMode(CENTER);
			ellipse(x, y, d, d);
			textAlign(CENTER, CENTER);
			noStroke();
			fill(c, alpha);
			text("x",x+1, y-2);
			returnTip.display();
			if (alpha < 255) {
				alpha += speed;
			}
			if (alpha > 255) {
				alpha = 255;
			}
			// This is the same circular hit test that mouseClicked uses for the return click.
			if (sq(x+transX - mouseX) + sq(y+transY - mouseY) <= sq(d/2)) {
				returnTip.onHover();
			} else {
				returnTip.offHover();
			}
		}
	} 

	// BAR TO SHOW AVERAGE AND INDIVIDUAL 
	class SubBars {
		float x;
		float y;
		float w;
		float h;
		float h2;
		int channelC;
		int c;
		String content;
		float subScale;
		float barStart;
		float barWidth;
		float subCounter;
		Tooltip subTooltip;
		int subInt;
		String subString;
		float speed;

		/**
		 * barStart is 660, so the four bars sit at x 660, 615, 570 and 525, with the baseline at
		 * 430 relative to the center (screen y 780).
		 */
		SubBars(int barNum, float subCount, String contentStr) {
			// SETUP VARIABLES
			barStart = width-transX-40;
			barWidth = 45;
			subCounter = subCount;
			subScale = 12000; 
			x = barStart-(barWidth*barNum);
			y = height-transY-20;
			h = 0;
			// Counts map to one pixel per 12,000 subscribers; 3,000,000 gives a target height of
			// -250.
			h2 = -(subCounter/subScale);
			w = 10;
			content = contentStr;
			speed = 15;

			// MAKE SUB INT AND SUB STRING
			subInt = PApplet.parseInt(subCounter);
			subString = nfc(subInt);

			// The three reference bars are gray. The channel bar starts with the vlog color until
			// draw copies in the selected channel's color.
			if (content.equals("Lowest") || content.equals("Highest") || content.equals("Average")) {
				c = lightGray;
			} else if (content.equals("Channel")) {
				c = vlogC;
			} // CHANNEL
			// setup tooltip
			subTooltip = new Tooltip(x, mouseY, " "+content+" Sub Count: " + subString + " ", "right");
		}
		/**
		 * Bars are drawn and animated only while something is selected. Otherwise h keeps its last
		 * value, and the next selection eases from there.
		 */
		public void display() {
			if (anyClicked) {
				h2 = -(subCounter/subScale);

				// SETUP SUB COUNT TEXT
				subInt = PApplet.parseInt(subCounter);
				subString = nfc(subInt);
				subTooltip.tipText = content+" Sub Count: " + subString;
				subTooltip.tipWidth = textWidth(subTooltip.tipText)+20;

				// Above 9,000,000 the height compresses: 12,000,000 gives 1000/50 = 20, so h2 is
				// -730. A 5-pixel white slanted stroke is then drawn 20 to 25 pixels below that
				// target top.
				if (subCounter > 9000000) {
					h2 = (-710)-((subCounter/subScale)/50);			
				}
				// Counts under 1000 get a height of 1, a one-pixel sliver below the baseline.
				if (subCounter < 1000) {
					h2 = 1;
				}
				fill(c);
				noStroke();
				rectMode(CORNER);
				rect(x, y, w, h);
				if (subCounter > 9000000) {
					stroke(0xffffffff);
					strokeWeight(5);
					strokeJoin(MITER);
					beginShape();
					vertex(x-1, y+h2+20);
					vertex(x+w+2, y+h2+25);
					endShape();
				}
				textAlign(CENTER);
				textFont(av12Font);
				text(content.toLowerCase(), x+w/2, y+h-5);
				animate();
				subTooltip.display();
			}
			// IF CURSOR IS INBETWEEN SUBS
			if (mouseX > x+transX) {
				if (mouseX < x+w+transX) {
					if (mouseY > y+h+transY-5) {
						if (mouseY < y+transY+5) {
							onHover();
						} else {
							offHover();
						}
					} else {
						offHover();
					}
				} else {
					offHover();
				}
			} else {
				offHover();
			}
		}
		public void onHover() {
			subTooltip.onHover();
		}
		public void offHover() {
			subTooltip.offHover();
		}
		/**
		 * h eases an eighth of the way toward h2 from either side.
		 */
		public void animate() {
			// MOVE UP AND DOWN
			if (h > h2) {
				float sGap = h-h2;
				h -= sGap/8;
			}
			if (h < h2) {
				float sGap = h2-h;
				h += sGap/8;
			} 
		}
	}

	// INSTRUCTION FOR CATEGORY LEGEND
	class CatLegend {
		float x;
		float y;
		float d;
		int c;
		float alpha;
		String type;
		Tooltip catTip;
		float distX;
		float distY;
		boolean catOn = false;

		CatLegend(float num, int catColor, float xLoc, float yLoc) {
			// SETUP VARIABLES
			y = yLoc;
			// Dots step 23 pixels left per index, from 1355 for vlog to 1194 for All.
			x = xLoc - (num*23);
			d = 15;
			c = catColor;
			alpha = 255;

			// TYPE 
			if (c==vlogC) {
				type = "Vlogger";
			} else if (c==cookingC) {
				type = "Cooking";
			} else if (c==gamerC) {
				type = "Gamer";
			} else if (c==musicC) {
				type = "Musician";
			} else if (c==danceC) {
				type = "Dancer";
			} else if (c==entC) {
				type = "Entertainment";
			} else if (c==otherC) { 
				type = "Other";
			} else {
				type = "All";
			}

			// Tooltip
			catTip = new Tooltip(x, y-20, type, "center");
		}

		public void display() {
			fill(c, alpha);
			if (type.equals("All")) {
				strokeWeight(1);
				stroke(lightGray, alpha);
			} else {
				noStroke();
			}
			ellipseMode(CENTER); 
			ellipse(x, y, d, d);

			// POSITION FOR HOVER
			distX = sq(x - mouseX);
			distY = sq(y - mouseY);
			if (distX + distY <= sq(d/2)) {
				// ON HOVER
				catOn = true;
				onHover();
			} else {
				// OFF HOVER
				catOn = false;
				offHover();
			}

			// DISPLAY TOOLTIP
			if (alpha == 255) {
				catTip.display();
			}
		}

		public void onHover() {
			// TOOLTIP
			catTip.onHover();
		}

		public void offHover() {
			// TOOLTIP
			catTip.offHover();
		}

	}

	// TOOLTIP OBJECT
	class Tooltip {
		String tipText;
		float tipWidth;
		float alpha;
		float x;
		float y;
		float speed; 
		String align;
		boolean alignToMouse;

		Tooltip(float xPoint, float yPoint, String info, String alignPos) {
			y = yPoint;
			tipText = info;
			speed = 25;
			align = alignPos;
			// The width is measured with whichever font is current when the tooltip is built, plus
			// 20 pixels of padding.
			tipWidth = textWidth(tipText)+20;

			// Equal to mouseY at construction means the tooltip follows the mouse; display then
			// converts mouseY into the circle frame.
			if (y == mouseY) {
				alignToMouse = true;
			}

			// "right" puts the box's right edge at xPoint and "left" puts its left edge there,
			// since display uses rectMode CENTER.
			if (align.equals("right")) {
				x = xPoint-(tipWidth/2);
			}
			if (align.equals("center")) {
				x = xPoint;
			}
			if (align.equals("left")) {
				x = xPoint+(tipWidth/2);
			}
		}

		public void display() {
			if (alignToMouse) {
				y = mouseY-transY;
			}
			textFont(tooltipFont);
			fill(100, alpha);
			noStroke();
			rectMode(CENTER);
			rect(x, y, tipWidth, 25, 10);
			fill(0xffffffff, alpha);
			textAlign(CENTER, CENTER);
			text(tipText, x, y);
		}

		public void onHover() {
			// IF FADE UP
			if (alpha<255) {
				alpha += speed*1.5F;
			}
			if (alpha>255) {
				alpha = 255;
			}
		}
		public void offHover() {
			// IF FADE DOWN
			if (alpha>0) {
				alpha -= speed;
			}
			if (alpha<0) {
				alpha = 0;
			}
		}

	}

	// MOUSE CLICK CHECK
	public void mouseClicked() {

		// CIRCLE CLICK CHECK
		for (int i=0; i<channels.length; i++) {
			// Dots are clicked through a 15 by 15 square around the center, not the circular hover
			// test.
			if (mouseX > channelObjects[i].xpos+transX-channelObjects[i].r2/2 && mouseX < channelObjects[i].xpos+transX+channelObjects[i].r2/2) {
				if (mouseY > channelObjects[i].ypos+transY-channelObjects[i].r2/2 && mouseY < channelObjects[i].ypos+transY+channelObjects[i].r2/2) {

					// REVERSE PARAMETER RESET
					for (int j=0; j<channels.length; j++) {
						channelObjects[j].reverse = false;
					} 

					// To switch selection, the old channel is disabled and all connections are
					// re-shown. Then onClick on the new dot clears anyClicked, and the following
					// anyClicked-false branch calls onClick again, which marks the new channel
					// selected.
					if (anyClicked) {
						cConnectString.clear();
						for (int j=0; j<channels.length; j++) {
							if (channelObjects[j].ifClicked) {
								channelObjects[j].disable(); 

								// RESET CONNECTIONS
								for (int k=0; k<connectionLines.size(); k++) {
									Connection c = connectionLines.get(k);
									c.showConnection = true;
									fill(0xffffffff);
									ellipse(transX, transY, radius, radius);
								} 
								fill(0xffffffff);
								ellipse(transX, transY, radius, radius);
								channelObjects[i].onClick();
								channelObjects[i].ifClicked = true;
							} 
						} 
					} if (anyClicked == false) {
						channelObjects[i].onClick();
						channelObjects[i].ifClicked = true;
					} 
				}
			}
		}

		// Return BUTTON CLICK CHECK
		for (int i=0; i<channels.length; i++) { 
			// POSITION CALCULATION FOR HOVER AND CLICK
			if (sq(channelObjects[i].returnBtn.x+transX - mouseX) + sq(channelObjects[i].returnBtn.y+transY - mouseY) <= sq(channelObjects[i].returnBtn.d/2)) {
				// ON CLICK
				cConnectString.clear();
				// A hit on the return position deselects the channel, restores every connection
				// and clears anyClicked. The list is also cleared, and draw rebuilds it next
				// frame.
				if (channelObjects[i].ifClicked) {
					channelObjects[i].disable();
					for (int j=0; j<connectionLines.size(); j++) {
						Connection c = connectionLines.get(j);
						c.showConnection = true;
					}
					channelObjects[i].ifClicked = false;
					anyClicked = false;
				} 
				moveTitle = true;
			}
		}

		// MOST WATCHED LINK CLICK CHECK
		for (int i=0; i<channels.length; i++) {
			// Only a selected channel's panel is on-screen, so in practice only its link can be
			// hit.
			if (mouseX > channelObjects[i].mostWatchedX+transX && mouseX < channelObjects[i].mostWatchedX+140+transX) {
				if (mouseY > channelObjects[i].mostWatchedY+transY && mouseY < channelObjects[i].mostWatchedY+80+transY) {
					link(channelObjects[i].URL);
				} 
			}
		}

		// TIER AND CATEGORY SWITCH CLICK CHECK
		// ALL TIERS
		if (instructions.tierAllOn) {
			// The tier and category filters act only if the mouse was over their legend during the
			// last draw.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				a.showConnection = true;
			}
			for (int i=0; i<channels.length; i++) {
				channelObjects[i].reverse = false;
			}
		}
		// TIER 1
		if (instructions.tier1On) {
			// Keeps tier 1 lines, hides all others and un-dims every dot.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				if (a.tier == 1) {
					a.showConnection = true;
				} else {
					a.showConnection = false;
				}
			}
			for (int i=0; i<channels.length; i++) {
				channelObjects[i].reverse = false;
			}
		}
		// TIER 2
		if (instructions.tier2On) {
			// Keeps tier 2 lines, hides all others and un-dims every dot.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				if (a.tier == 2) {
					a.showConnection = true;
				} else {
					a.showConnection = false;
				}
			}
			for (int i=0; i<channels.length; i++) {
				channelObjects[i].reverse = false;
			}
		}
		// ALL CATEGORIES
		if (instructions.catAll.catOn) {
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				a.showConnection = true;
			}
			for (int i=0; i<channels.length; i++) {
				channelObjects[i].reverse = false;
			}
		}
		// VLOG GROUP
		if (instructions.catVlog.catOn) {
			// Shows a connection when either end's channel has the vlog color. Dots of other
			// colors are dimmed through reverse.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				for (int j=0;j<channels.length;j++){
					if (channelObjects[a.person1].c == vlogC || channelObjects[a.person2].c == vlogC){
						a.showConnection = true;
					} else {
						a.showConnection = false;
					}
				}
			}
			for (int i=0; i<channels.length; i++) {
				if (channelObjects[i].c == vlogC){
					channelObjects[i].reverse = false;
				} else {
					channelObjects[i].reverse = true;
				}
			}
		}
		// COOKING GROUP
		if (instructions.catCooking.catOn) {
			// Same rule as the vlog filter, using the cooking color.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				for (int j=0;j<channels.length;j++){
					if (channelObjects[a.person1].c == cookingC || channelObjects[a.person2].c == cookingC){
						a.showConnection = true;
					} else {
						a.showConnection = false;
					}
				}
			}
			for (int i=0; i<channels.length; i++) {
				if (channelObjects[i].c == cookingC){
					channelObjects[i].reverse = false;
				} else {
					channelObjects[i].reverse = true;
				}
			}
		}
		// GAMER GROUP
		if (instructions.catGamer.catOn) { 
			// Same rule, using the gamer color.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				for (int j=0;j<channels.length;j++){
					if (channelObjects[a.person1].c == gamerC || channelObjects[a.person2].c == gamerC){
						a.showConnection = true;
					} else {
						a.showConnection = false;
					}
				}
			}
			for (int i=0; i<channels.length; i++) {
				if (channelObjects[i].c == gamerC){
					channelObjects[i].reverse = false;
				} else {
					channelObjects[i].reverse = true;
				}
			}
		}
		// MUSIC GROUP
		if (instructions.catMusic.catOn) {
			// Same rule, using the music color.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				for (int j=0;j<channels.length;j++){
					if (channelObjects[a.person1].c == musicC || channelObjects[a.person2].c == musicC){
						a.showConnection = true;
					} else {
						a.showConnection = false;
					}
				}
			}
			for (int i=0; i<channels.length; i++) {
				if (channelObjects[i].c == musicC){
					channelObjects[i].reverse = false;
				} else {
					channelObjects[i].reverse = true;
				}
			}
		}
		// DANCE GROUP
		if (instructions.catDance.catOn) { 
			// Same rule, using the dance color.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				for (int j=0;j<channels.length;j++){
					if (channelObjects[a.person1].c == danceC || channelObjects[a.person2].c == danceC){
						a.showConnection = true;
					} else {
						a.showConnection = false;
					}
				}
			}
			for (int i=0; i<channels.length; i++) {
				if (channelObjects[i].c == danceC){
					channelObjects[i].reverse = false;
				} else {
					channelObjects[i].reverse = true;
				}
			}
		}
		// ENT GROUP
		if (instructions.catEnt.catOn) {
			// Same rule, using the entertainment color.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				for (int j=0;j<channels.length;j++){
					if (channelObjects[a.person1].c == entC || channelObjects[a.person2].c == entC){
						a.showConnection = true;
					} else {
						a.showConnection = false;
					}
				}
			}
			for (int i=0; i<channels.length; i++) {
				if (channelObjects[i].c == entC){
					channelObjects[i].reverse = false;
				} else {
					channelObjects[i].reverse = true;
				}
			}
		}
		// OTHER GROUP
		if (instructions.catOther.catOn) {
			// Same rule, using the other color.
			for (int i=0; i<connectionLines.size(); i++) {
				Connection a = connectionLines.get(i);
				for (int j=0;j<channels.length;j++){
					if (channelObjects[a.person1].c == otherC || channelObjects[a.person2].c == otherC){
						a.showConnection = true;
					} else {
						a.showConnection = false;
					}
				}
			}
			for (int i=0; i<channels.length; i++) {
				if (channelObjects[i].c == otherC){
					channelObjects[i].reverse = false;
				} else {
					channelObjects[i].reverse = true;
				}
			}
		}

		// WATCH YOUTUBEREWIND CHECK
		if (instructions.rewindOn) {
			// Opens the fixed video page only while the rewind box was hovered during the last
			// draw.
			link("http://www.youtube.com/watch?v=H7jtC8vjXw8");
		}
	}

	public static void main(String[] passedArgs) {
		// Starts the sketch full-screen with fixed background and stop-button colors.
		String[] appletArgs = new String[] { "--full-screen", "--bgcolor=#666666", "--stop-color=#cccccc", "jbarkun_youtuberewind2013_infograph" };
		// Any command-line arguments are appended after the defaults via concat.
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}

} // END MAIN
