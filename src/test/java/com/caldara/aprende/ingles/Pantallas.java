package com.caldara.aprende.ingles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.aprende.base.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user does: starts it at its launcher, taps, follows the screen each tap
 * opens, and reads what a screen shows.
 */
final class Pantallas {

	private Pantallas() {
	}

	/** Starts the app at its launcher and returns the main menu that the loading screen opens. */
	static EligeTipoTestActivity arrancar() {
		return (EligeTipoTestActivity) seguir(Robolectric.buildActivity(CargandoActivity.class).setup().get());
	}

	/** The screen that the activity opened, built with the intent it sent. */
	static Activity seguir(Activity activity) {
		return abrir(siguiente(activity));
	}

	static Intent siguiente(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(activity.getLocalClassName() + " opened no screen");
		}
		return intent;
	}

	@SuppressWarnings("unchecked")
	static Activity abrir(Intent intent) {
		try {
			Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(clase, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** From the main menu: taps the testament, then the book, and returns its chapter screen. */
	static EligeCapituloBibliaActivity abrirLibro(String testamento, String libro) {
		EligeTemaActivity libros = (EligeTemaActivity) seguir(pulsar(boton(arrancar(), testamento)));
		return (EligeCapituloBibliaActivity) seguir(pulsar(boton(libros, libro)));
	}

	/** Taps the chapter's read-text (icono_test) or play (icono_play) button; returns the screen it leads to. */
	static Activity abrirCapitulo(EligeCapituloBibliaActivity capitulos, int capitulo, int icono) {
		View fila = fila(capitulos, (capitulo - 1) / 5);
		int[] idsOpciones = { R.id.lineaOpciones01, R.id.lineaOpciones02, R.id.lineaOpciones03, R.id.lineaOpciones04, R.id.lineaOpciones05 };
		ViewGroup opciones = fila.findViewById(idsOpciones[(capitulo - 1) % 5]);
		for (int i = 0; i < opciones.getChildCount(); i++) {
			if (idDrawable(opciones.getChildAt(i).getBackground()) == icono) {
				// the tap goes through the interstitial loader, which passes the chapter on
				return seguir(seguir(pulsar(opciones.getChildAt(i))));
			}
		}
		throw new AssertionError("chapter " + capitulo + " has no such button");
	}

	/** The view of a list row, as the screen's adapter makes it. */
	static View fila(ListActivity activity, int posicion) {
		return activity.getListAdapter().getView(posicion, null, activity.getListView());
	}

	/** The button with the text, in any row of the list. */
	static View boton(ListActivity activity, String texto) {
		for (int i = 0; i < activity.getListAdapter().getCount(); i++) {
			View boton = buscar(fila(activity, i), texto);
			if (boton != null) {
				return boton;
			}
		}
		throw new AssertionError("no button " + texto);
	}

	static View buscar(View view, String texto) {
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(texto)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View encontrado = buscar(((ViewGroup) view).getChildAt(i), texto);
				if (encontrado != null) {
					return encontrado;
				}
			}
		}
		return null;
	}

	/** The texts of the visible text views, in order. */
	static List<String> textos(View view) {
		List<String> textos = new ArrayList<String>();
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				textos.add(((TextView) view).getText().toString());
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					textos.addAll(textos(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return textos;
	}

	static String texto(Activity activity) {
		return String.join("|", textos(activity.getWindow().getDecorView()));
	}

	static Activity pulsar(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Context context = view.getContext();
		while (!(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return (Activity) context;
	}

	/** Lets the screen's time pass: pauses, animations and what they start. */
	static void esperar(long milisegundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
	}

	/** The resource id a drawable was made from, 0 for none. */
	static int idDrawable(Drawable drawable) {
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

}
