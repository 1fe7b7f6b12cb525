package com.caldara.aprende.ingles;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example (README): launches the launcher, follows the screen it opens, prints the texts
 * that screen shows and saves a picture of it as target/start.png. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity cargando = Robolectric.buildActivity(CargandoActivity.class).setup().get();
		Activity pantalla = Pantallas.seguir(cargando);
		System.out.println("The launcher " + cargando.getLocalClassName() + " opened " + pantalla.getLocalClassName());
		View raiz = pantalla.getWindow().getDecorView();
		raiz.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		raiz.layout(0, 0, 480, 800);
		for (String texto : Pantallas.textos(raiz)) {
			System.out.println("  [" + texto + "]");
		}

		Bitmap imagen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		raiz.draw(new Canvas(imagen));
		try (FileOutputStream salida = new FileOutputStream("target/start.png")) {
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Saved target/start.png");
	}
}
