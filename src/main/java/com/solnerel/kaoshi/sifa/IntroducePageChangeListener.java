/*
 * Reacts to page selection in the introduction ViewPager. It stores the position on the page and
 * swaps the dot images so only the current dot shows its own highlighted drawable. On the last
 * page it fades in the start button, once.
 */
package com.solnerel.kaoshi.sifa;

import android.support.v4.view.ViewPager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

/**
 * Keeps the four page dots and currentPage in step with the selected introduction page.
 */
public class IntroducePageChangeListener implements ViewPager.OnPageChangeListener {

	final PageIntroduce page;
	
	public IntroducePageChangeListener(PageIntroduce page) {
		this.page = page;
	}

	/**
	 * Scroll state and offset events are ignored; only the settled selection matters.
	 */
	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// currentPage is stored before the switch, so it is set even for positions outside 0 to 3.
		page.currentPage = position;
		// Each case sets all four dots, so the previous highlight is cleared; positions outside 0
		// to 3 leave the dots as they were.
		switch (position) {
		case 0:
			page.dot1.setImageResource(R.drawable.og1);
			page.dot2.setImageResource(R.drawable.ow);
			page.dot3.setImageResource(R.drawable.ow);
			page.dot4.setImageResource(R.drawable.ow);
			break;
		case 1:
			page.dot1.setImageResource(R.drawable.ow);
			page.dot2.setImageResource(R.drawable.og2);
			page.dot3.setImageResource(R.drawable.ow);
			page.dot4.setImageResource(R.drawable.ow);
			break;
		case 2:
			page.dot1.setImageResource(R.drawable.ow);
			page.dot2.setImageResource(R.drawable.ow);
			page.dot3.setImageResource(R.drawable.og3);
			page.dot4.setImageResource(R.drawable.ow);
			break;
		case 3:
			page.dot1.setImageResource(R.drawable.ow);
			page.dot2.setImageResource(R.drawable.ow);
			page.dot3.setImageResource(R.drawable.ow);
			page.dot4.setImageResource(R.drawable.og4);

			// animateHighlight is cleared after the first run, so a later return to page 3 does
			// not replay the 5000 ms fade from alpha 0 to 1.
			if (page.animateHighlight) {
				AnimationSet set = new AnimationSet(true);
				AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);

				set.setDuration(5000);
				set.addAnimation(fadeInAnimation);
				page.startButton.startAnimation(set);
				page.animateHighlight = false;
			}
			break;
		default:
			break;
		}
	}
	
}
