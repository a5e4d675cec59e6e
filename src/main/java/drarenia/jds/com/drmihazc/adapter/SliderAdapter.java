/*
 * Gives a ViewPager one ImageView page per drawable id in images, inflating each page only when
 * the pager asks for it and removing it again when the pager drops it.
 */
package drarenia.jds.com.drmihazc.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import drarenia.jds.com.drmihazc.R;

/** The banner slider: one image a page. */
public class SliderAdapter extends PagerAdapter {
    private final Context context;
    private final int[] images;

    public SliderAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so plain identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false so that the addView below attaches it
        // exactly once. The layout's root must be an ImageView, or the cast fails.
        ImageView image = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_slider, container, false);
        image.setImageResource(images[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
