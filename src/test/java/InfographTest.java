/*
 * CHECKS AN INTERACTIVE PROCESSING SKETCH WHILE IT RUNS LIVE. EACH TEST STARTS A FRESH SKETCH,
 * SENDS IT AWT MOUSE EVENTS AND WAITS ON ITS FRAME COUNTER SO DRAW HAS RUN BEFORE THE TEST READS
 * ITS PUBLIC FIELDS. EXPECTED VALUES ARE REBUILT FROM THE SAME YOUTUBERS.XML THAT THE SKETCH
 * LOADS. THE HELPERS CHAIN: CLICK CALLS MOVE, WHICH SENDS A MOVE AND WAITS, THEN CLICK SENDS
 * PRESS, RELEASE AND CLICK AND WAITS AGAIN.
 */
import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;
import processing.data.XML;

// DRIVES THE SKETCH IN ITS OWN WINDOW WITH THE MOUSE EVENTS A USER MAKES
public class InfographTest {

	/**
	 * URLS PASSED TO THE OVERRIDDEN LINK, IN CALL ORDER. THE LINKS TEST EXPECTS EXACTLY TWO.
	 */
	ArrayList<String> links = new ArrayList<String>();
	jbarkun_youtuberewind2013_infograph sketch;
	XML[] channels;

	@Before
	public void start() throws Exception {
		// LINK IS OVERRIDDEN SO A CLICKED BOX ADDS ITS URL TO THE LIST INSTEAD OF GOING THROUGH
		// PAPPLET'S OWN LINK, WHICH OPENS A BROWSER.
		sketch = new jbarkun_youtuberewind2013_infograph() {
			public void link(String url) {
				links.add(url);
			}
		};
		PApplet.runSketch(new String[] { "jbarkun_youtuberewind2013_infograph" }, sketch);
		// RUNSKETCH STARTS DRAWING ON ITS OWN THREAD. WAITING THREE FRAMES MAKES SURE SETUP HAS
		// FILLED THE FIELDS BEFORE ANY TEST READS THEM.
		frames(3);
		channels = sketch.loadXML("youtubers.xml").getChildren("channel");
	}

	@After
	public void close() {
		// STOPS THE SKETCH AND CLOSES ITS WINDOW, SO NO WINDOW STAYS OPEN FROM ONE TEST TO THE
		// NEXT.
		sketch.dispose();
		sketch.frame.dispose();
	}

	// HELPERS
	void frames(int n) throws Exception {
		// POLLS AT MOST 600 TIMES WITH 50 MS SLEEPS, ABOUT 30 SECONDS IN ALL. FOR EXAMPLE,
		// FRAMECOUNT 10 WITH N 3 WAITS UNTIL FRAME 13 AND FAILS IF IT NEVER GETS THERE.
		int end = sketch.frameCount + n;
		for (int t = 0; t < 600 && sketch.frameCount < end; t++) {
			Thread.sleep(50);
		}
		assertTrue("frames are drawn", sketch.frameCount >= end);
	}

	void mouse(int id, float x, float y) {
		// ONLY THE PRESS CARRIES THE BUTTON MASK. A MOVE HAS A CLICK COUNT OF 0 AND EVERY OTHER
		// EVENT HAS 1. COORDINATES ARE TRUNCATED TO INT.
		int mods = id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0;
		sketch.dispatchEvent(new MouseEvent(sketch, id, System.currentTimeMillis(), mods, (int) x, (int) y, id == MouseEvent.MOUSE_MOVED ? 0 : 1, false, MouseEvent.BUTTON1));
	}

	void move(float x, float y) throws Exception {
		mouse(MouseEvent.MOUSE_MOVED, x, y);
		frames(3);
	}

	void click(float x, float y) throws Exception {
		// THE POINTER IS MOVED AND FRAMES ARE DRAWN BEFORE THE PRESS, SO THE SKETCH ALREADY SEES
		// THE POINTER AT THE SPOT WHEN THE BUTTON EVENTS ARRIVE.
		move(x, y);
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		mouse(MouseEvent.MOUSE_RELEASED, x, y);
		mouse(MouseEvent.MOUSE_CLICKED, x, y);
		frames(3);
	}

	void clickDot(int i) throws Exception {
		// ADDS TRANSX AND TRANSY TO A DOT'S POSITION TO GET ITS SPOT IN THE WINDOW.
		click(sketch.channelObjects[i].xpos + sketch.transX, sketch.channelObjects[i].ypos + sketch.transY);
	}

	boolean touches(jbarkun_youtuberewind2013_infograph.Connection c, int i) {
		return c.person1 == i || c.person2 == i;
	}

	ArrayList<String> allTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		for (XML channel : channels) {
			titles.add(channel.getChild("title").getContent());
		}
		return titles;
	}

	// 1. START
	@Test
	public void overviewOpensWithEveryChannelAndConnection() throws Exception {
		ArrayList<String> titles = allTitles();
		ArrayList<String> expected = new ArrayList<String>();
		for (int i = 0; i < channels.length; i++) {
			assertEquals(titles.get(i), sketch.channelObjects[i].title);
			assertEquals(channels[i].getChild("watched").getString("url", "blank"), sketch.channelObjects[i].URL);
			for (XML connect : channels[i].getChildren("connectList/connect")) {
				// BUILDS EACH EXPECTED CONNECTION AS INDEX-INDEX:TIER. CHANNEL 0 NAMING THE TITLE
				// AT INDEX 4 WITH TIER 2 GIVES 0-4:2. NAMES WITH NO MATCHING TITLE ARE SKIPPED,
				// AND THE ORDER MUST MATCH CONNECTIONLINES.
				int k = titles.indexOf(connect.getContent());
				if (k >= 0) {
					expected.add(i + "-" + k + ":" + connect.getInt("tier"));
				}
			}
		}
		ArrayList<String> actual = new ArrayList<String>();
		for (jbarkun_youtuberewind2013_infograph.Connection c : sketch.connectionLines) {
			// THE TIER IS CAST TO INT SO THE STRINGS COMPARE THE SAME WAY AS THE INTEGER TIERS
			// READ FROM THE XML.
			actual.add(c.person1 + "-" + c.person2 + ":" + (int) c.tier);
		}
		assertEquals(channels.length, sketch.channelObjects.length);
		assertEquals(expected, actual);
		assertEquals(channels.length, sketch.youtubersCounter.number);
		assertEquals("youtubers", sketch.youtubersCounter.underText);
		assertFalse(sketch.anyClicked);
	}

	// 2. HOVER
	@Test
	public void hoverFadesTooltipsAndSlidesTheList() throws Exception {
		jbarkun_youtuberewind2013_infograph.Youtuber first = sketch.channelObjects[0];
		move(first.xpos + sketch.transX, first.ypos + sketch.transY);
		// TEN MORE FRAMES GIVE THE TOOLTIP TIME TO REACH FULL ALPHA. AFTER MOVING AWAY, TWENTY
		// FRAMES LET IT FADE BACK TO 0. BOTH CHECKS ARE EXACT.
		frames(10);
		assertEquals(255, first.cTooltip.alpha, 0);
		assertEquals(first.c, sketch.titleC);
		move(sketch.youtubersCounter.x, sketch.youtubersCounter.y);
		frames(20);
		assertEquals(0, first.cTooltip.alpha, 0);
		assertTrue(sketch.youtubersCounter.stringX > 30);
		assertEquals(allTitles(), Arrays.asList(sketch.cConnectString.array()));
	}

	// 3. SELECT
	@Test
	public void clickSelectsAYoutuberAndItsConnections() throws Exception {
		// SELECTS TWO DOTS IN TURN. THE CHECK THAT ONLY DOT I IS CLICKED SHOWS THAT THE SECOND
		// CLICK TAKES OVER FROM THE FIRST.
		for (int i : new int[] { 1, 6 }) {
			clickDot(i);
			ArrayList<String> listed = new ArrayList<String>();
			int touching = 0;
			for (jbarkun_youtuberewind2013_infograph.Connection c : sketch.connectionLines) {
				assertEquals(touches(c, i), c.showConnection);
				if (touches(c, i)) {
					touching++;
					// COLLECTS THE OTHER END OF EACH TOUCHING CONNECTION, IN CONNECTIONLINES
					// ORDER, TO COMPARE WITH THE SLIDING LIST.
					listed.add(sketch.channelObjects[c.person1 == i ? c.person2 : c.person1].title);
				}
			}
			for (int j = 0; j < channels.length; j++) {
				assertEquals(i == j, sketch.channelObjects[j].ifClicked);
			}
			assertEquals("connections", sketch.youtubersCounter.underText);
			assertEquals(touching, sketch.youtubersCounter.number);
			assertEquals(listed, Arrays.asList(sketch.cConnectString.array()));
			assertEquals(channels[i].getChild("subs").getIntContent(), sketch.channelSubBar.subCounter, 0);
		}
	}

	// 4. RETURN
	@Test
	public void returnButtonGoesBackToTheOverview() throws Exception {
		clickDot(1);
		jbarkun_youtuberewind2013_infograph.ReturnBtn btn = sketch.channelObjects[1].returnBtn;
		// THE RETURN BUTTON IS OFFSET BY THE SAME TRANSLATION AS THE DOTS.
		click(btn.x + sketch.transX, btn.y + sketch.transY);
		assertFalse(sketch.anyClicked);
		assertFalse(sketch.channelObjects[1].ifClicked);
		for (jbarkun_youtuberewind2013_infograph.Connection c : sketch.connectionLines) {
			assertTrue(c.showConnection);
		}
		assertEquals(allTitles(), Arrays.asList(sketch.cConnectString.array()));
		assertEquals(channels.length, sketch.youtubersCounter.number);
	}

	// 5. CONNECTION LEVEL
	@Test
	public void connectionLinesIsolateATier() throws Exception {
		jbarkun_youtuberewind2013_infograph.Instructions in = sketch.instructions;
		float[] lines = { in.line1y, in.line2y, in.lineally };
		// PAIRS WITH THE ROWS ABOVE. TIER 0 STANDS FOR THE ALL ROW, WHICH SHOWS EVERY CONNECTION.
		// EACH CLICK LANDS 55 PX LEFT OF IN.X AND 1 PX BELOW THE ROW.
		int[] tiers = { 1, 2, 0 };
		for (int t = 0; t < lines.length; t++) {
			click(in.x - 55, lines[t] + 1);
			for (jbarkun_youtuberewind2013_infograph.Connection c : sketch.connectionLines) {
				assertEquals(tiers[t] == 0 || c.tier == tiers[t], c.showConnection);
			}
		}
	}

	// 6. CATEGORY
	@Test
	public void categoryDotsIsolateACategory() throws Exception {
		jbarkun_youtuberewind2013_infograph.CatLegend vlog = sketch.instructions.catVlog;
		click(vlog.x, vlog.y);
		for (jbarkun_youtuberewind2013_infograph.Connection c : sketch.connectionLines) {
			// A CONNECTION SHOULD SHOW WHEN EITHER END HAS THE VLOG COLOUR, COMPARED AS INT COLOUR
			// VALUES.
			boolean vlogger = sketch.channelObjects[c.person1].c == sketch.vlogC || sketch.channelObjects[c.person2].c == sketch.vlogC;
			assertEquals(vlogger, c.showConnection);
		}
		for (int i = 0; i < channels.length; i++) {
			// REVERSE IS EXPECTED ON EVERY CHANNEL WHOSE CATEGORY IS NOT VLOG.
			assertEquals(!channels[i].getChild("category").getContent().equals("vlog"), sketch.channelObjects[i].reverse);
		}
		jbarkun_youtuberewind2013_infograph.CatLegend all = sketch.instructions.catAll;
		click(all.x, all.y);
		for (jbarkun_youtuberewind2013_infograph.Connection c : sketch.connectionLines) {
			assertTrue(c.showConnection);
		}
		for (int i = 0; i < channels.length; i++) {
			assertFalse(sketch.channelObjects[i].reverse);
		}
	}

	// 7. LINKS
	@Test
	public void boxesOpenTheMostWatchedAndRewindVideos() throws Exception {
		jbarkun_youtuberewind2013_infograph.Instructions in = sketch.instructions;
		// THE REWIND BOX IS CLICKED FIRST, SO ITS FIXED URL IS THE FIRST ENTRY RECORDED.
		click(in.x - 70, in.y + 280);
		assertEquals("http://www.youtube.com/watch?v=H7jtC8vjXw8", links.get(0));
		clickDot(0);
		jbarkun_youtuberewind2013_infograph.Youtuber first = sketch.channelObjects[0];
		// WAITS 40 FRAMES BEFORE CLICKING THE MOST-WATCHED BOX, WHICH SITS AT AN OFFSET FROM
		// MOSTWATCHEDX2 AND MOSTWATCHEDY.
		frames(40);
		click(first.mostWatchedX2 + 70 + sketch.transX, first.mostWatchedY + 40 + sketch.transY);
		assertEquals(channels[0].getChild("watched").getString("url"), links.get(1));
		assertEquals(2, links.size());
	}

	// SUB BARS: LOWEST, AVERAGE AND HIGHEST FROM THE XML
	@Test
	public void subBarsTakeTheirFiguresFromTheXml() {
		// LOW STARTS HIGH AND HIGH STARTS AT 0, SO THE FIRST CHANNEL SETS BOTH. SUBS OF 100, 200
		// AND 600 GIVE 100, 600 AND AN AVERAGE OF 300, CHECKED TO WITHIN 1.
		float low = Float.MAX_VALUE, high = 0, sum = 0;
		for (XML channel : channels) {
			int subs = channel.getChild("subs").getIntContent();
			low = Math.min(low, subs);
			high = Math.max(high, subs);
			sum += subs;
		}
		assertEquals(low, sketch.lowSubBar.subCounter, 0);
		assertEquals(high, sketch.highSubBar.subCounter, 0);
		assertEquals(sum / channels.length, sketch.averageSubBar.subCounter, 1);
	}
}
