/*
 * Supplies the pages of a ViewPager of banner images, where each page is one inflated layout
 * holding a single ImageView. There is one page per advert URL when any URLs exist, and otherwise
 * one per bundled drawable id. instantiateItem either loads the URL with Picasso or shows the
 * bundled drawable at the same position. The page view itself serves as the page key, and
 * destroyItem removes it.
 */
package seldaza.seldaza.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import seldaza.seldaza.R;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeViewPagerAdapter extends PagerAdapter {

	private ArrayList<String> adver_imageurl;
	private String[] adverimageurl;
	private ArrayList<Integer> appinsideimages;
	private Context context;
	private LayoutInflater inflater = null;
	int size;
	
	private FragmentActivity act;

	/**
	 * Keeps the given URL list as it is; it must be non-null, because getCount calls size() on it.
	 */
	public HomeViewPagerAdapter(FragmentActivity context,
	        Context applicationContext, ArrayList<Integer> appinsideimages,
	        ArrayList<String> adver_imageurl) {
		this.act = context;
		this.context = applicationContext;
		this.appinsideimages = appinsideimages;
		this.adver_imageurl = adver_imageurl;
		
		inflater = (LayoutInflater) applicationContext
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public HomeViewPagerAdapter(FragmentActivity context,
	        Context applicationContext, ArrayList<Integer> appinsideimages,
	        String[] adverimageurl2) {

		this.act = context;
		this.context = applicationContext;
		this.appinsideimages = appinsideimages;
		this.adverimageurl = adverimageurl2;
		// The array is copied into an ArrayList so that getCount and instantiateItem can work only
		// on the list form.
		this.adver_imageurl = new ArrayList<String>(Arrays.asList(adverimageurl2));
		inflater = (LayoutInflater) applicationContext
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Example: 3 URLs and 5 bundled images give 3 pages; no URLs and 5 images give 5 pages.
		if (adver_imageurl.size() > 0) {
			size = adver_imageurl.size();
		} else {
			size = appinsideimages.size();
		}
		return size;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = inflater.inflate(R.layout.item, container, false);

		ImageView image = (ImageView) itemView.findViewById(R.id.image);
		// Without an advert URL the bundled image is shown instead
		final String imageUrl = position < adver_imageurl.size() ? adver_imageurl.get(position) : "";
		if (imageUrl.equals("")) {
			image.setImageResource(appinsideimages.get(position));
		} else {
			// Picasso scales the remote image to fit inside 400 by 280 without cropping.
			Picasso.with(context)

					.load(imageUrl).resize(400, 280).centerInside()

					.into(image);
		}

		// The returned view is the key that isViewFromObject compares against.
		container.addView(itemView, 0);
		return itemView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

}
