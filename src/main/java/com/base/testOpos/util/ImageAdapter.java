/*
 * An adapter for a Gallery that shows drawable resource ids as ImageViews, each a square of side
 * tamano with the image scaled to fit inside it.
 */
package com.base.testOpos.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The images of a question's gallery, as squares of the given side.
 */
public class ImageAdapter extends BaseAdapter {

	private Context context;
	private Integer[] imagenes;
	private int tamano;

	public ImageAdapter(Context context, Integer[] imagenes, int tamano) {
		this.context = context;
		this.imagenes = imagenes;
		this.tamano = tamano;
	}

	@Override
	public int getCount() {
		return imagenes.length;
	}

	@Override
	public Object getItem(int position) {
		return imagenes[position];
	}

	@Override
	public long getItemId(int position) {
		// The position also serves as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is made on every call; convertView is ignored, so no view is reused
		// while scrolling.
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(imagenes[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// FIT_CENTER keeps the image's aspect ratio inside the tamano by tamano square.
		imageView.setLayoutParams(new Gallery.LayoutParams(tamano, tamano));
		return imageView;
	}
}
