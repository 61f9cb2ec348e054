/*
 * Shows a single image, from either a File or a URL, in a zoomable GestureImageView loaded through
 * Glide. The two newInstance factories store the source in the arguments, under "FILE" as a JSON
 * string of the File or under "URI" as the plain string, and onCreateView reads them back before
 * loading. ifCanLeft and ifCanRight pass through to the image view so a host can query it,
 * returning false before the view exists.
 */
package com.ixtetro.lessthanlover.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.polites.android.GestureImageView;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.push.MiscUtils;

import java.io.File;

public final class ImageViewFragment extends Fragment {

	public static Fragment newInstance(File file) {
		ImageViewFragment fragment = new ImageViewFragment();
		Bundle args = new Bundle();
		// The File is turned into a JSON string here and parsed back into a File in onCreateView.
		args.putString("FILE", JSON.toJSONString(file));
		fragment.setArguments(args);
		return fragment;
	}

	public static Fragment newInstance(String url) {
		ImageViewFragment fragment = new ImageViewFragment();
		Bundle args = new Bundle();
		args.putString("URI", url);
		fragment.setArguments(args);
		Log.e("123456", url + fragment.hashCode());
		return fragment;
	}

	private File file;
	private String uri;

	private GestureImageView imageView;

	/**
	 * Returns false until onCreateView has created the image view.
	 */
	public final boolean ifCanLeft() {
		if (imageView != null)
			return imageView.ifCanLeft();
		else
			return false;
	}

	public final boolean ifCanRight() {
		if (imageView != null)
			return imageView.ifCanRight();
		else
			return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.frag_viewpager_item, null);

		// Each factory sets only one key, so the other lookup returns null and is skipped by the
		// empty checks.
		String f = getArguments().getString("FILE");
		if (!MiscUtils.IsEmptyString(f)) {
			file = JSON.parseObject(f, File.class);
		}

		uri = getArguments().getString("URI");

		imageView = (GestureImageView) view.findViewById(R.id.view);


		if (!MiscUtils.IsEmptyString(uri)) {
			Glide.with(getActivity())
					.load(uri)
					.into(imageView);
			Log.e("123456", "dis" + uri + hashCode());
		}
		// If both sources are present, the file load starts second, replacing the URL request on
		// the same view.
		if (file != null) {
			Glide.with(getActivity())
					.load(file)
					.into(imageView);
		}

		return view;
	}

}
