/*
 * Renders list rows that each hold up to five Bible chapter cards, and wires option buttons that
 * send the chosen chapter back to the owning activity. getView takes the row's CincoCapitulos and
 * passes each of its five chapters to establecerBotonCapitulo, together with the matching card,
 * number strip and options strip. It then slides the number strips in from the left on even rows
 * and from the right on odd rows. establecerBotonCapitulo hides the card for a null slot;
 * otherwise it colours the card by state and fills it through imprimeNumero and imprimeOpciones.
 * Both fillers size their buttons from the screen width given at construction, and the night-mode
 * flag is also fixed for the adapter's lifetime.
 */
package com.caldara.aprende.base.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.util.EfectosImagen;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.persistence.CincoCapitulos;

import java.util.List;

public class MyEligeCapituloBibliaListAdapter extends ArrayAdapter<CincoCapitulos> implements AdapterView.OnItemClickListener {

	/**
	 * Kept as the concrete activity type, not a plain Context, because the option buttons call its
	 * onClickRealizarTest.
	 */
	private MyEligeCapituloBibliaActivity appContext = null;

	/**
	 * The same list handed to the superclass; getView reads rows from it by position, so changes
	 * to it show only after the list is redrawn.
	 */
	private List<CincoCapitulos> lineaCapitulos = null;

	/**
	 * Screen width that sets the button sizes (width / 30 for digits, width / 15 for options) and
	 * is also passed to the slide-in effects.
	 */
	private int anchoPantalla;
	private boolean isModoNocturno;

	private ParametrosApp parametrosApp;

	public MyEligeCapituloBibliaListAdapter(MyEligeCapituloBibliaActivity appContext, ParametrosApp parametrosApp, int textViewResourceId, List<CincoCapitulos> subgrupo, int anchoPantalla, boolean isModoNocturno) {
		super(appContext, textViewResourceId, subgrupo);
		this.appContext = appContext;
		this.parametrosApp = parametrosApp;
		this.lineaCapitulos = subgrupo;
		this.anchoPantalla = anchoPantalla;
		this.isModoNocturno = isModoNocturno;
	}

	/**
	 * Rows may be recycled, so a reused convertView still holds the previous row's digits and
	 * buttons; this is why the fillers below clear their strips before adding new ones.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) appContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_capitulo_biblia, null);
		}

		// Applied only when the flag is set; the flag never changes for this adapter, so recycled
		// rows never need the day colours restored.
		if (isModoNocturno) {
			UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, v.findViewById(R.id.LinearLayout01));
		}

		final CincoCapitulos capitulos = lineaCapitulos.get(position);

		final LinearLayout fichaCapitulo01 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo01));
		final LinearLayout fichaCapitulo02 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo02));
		final LinearLayout fichaCapitulo03 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo03));
		final LinearLayout fichaCapitulo04 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo04));
		final LinearLayout fichaCapitulo05 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo05));

		final LinearLayout lineaNumeroCapitulo01 = ((LinearLayout) v
				.findViewById(R.id.lineaNumeroCapitulo01));
		final LinearLayout lineaNumeroCapitulo02 = ((LinearLayout) v
				.findViewById(R.id.lineaNumeroCapitulo02));
		final LinearLayout lineaNumeroCapitulo03 = ((LinearLayout) v
				.findViewById(R.id.lineaNumeroCapitulo03));
		final LinearLayout lineaNumeroCapitulo04 = ((LinearLayout) v
				.findViewById(R.id.lineaNumeroCapitulo04));
		final LinearLayout lineaNumeroCapitulo05 = ((LinearLayout) v
				.findViewById(R.id.lineaNumeroCapitulo05));

		final LinearLayout lineaOpciones01 = ((LinearLayout) v
				.findViewById(R.id.lineaOpciones01));
		final LinearLayout lineaOpciones02 = ((LinearLayout) v
				.findViewById(R.id.lineaOpciones02));
		final LinearLayout lineaOpciones03 = ((LinearLayout) v
				.findViewById(R.id.lineaOpciones03));
		final LinearLayout lineaOpciones04 = ((LinearLayout) v
				.findViewById(R.id.lineaOpciones04));
		final LinearLayout lineaOpciones05 = ((LinearLayout) v
				.findViewById(R.id.lineaOpciones05));

		establecerBotonCapitulo(capitulos.getCapituloBiblia01(),
				fichaCapitulo01, lineaNumeroCapitulo01, lineaOpciones01);
		establecerBotonCapitulo(capitulos.getCapituloBiblia02(),
				fichaCapitulo02, lineaNumeroCapitulo02, lineaOpciones02);
		establecerBotonCapitulo(capitulos.getCapituloBiblia03(),
				fichaCapitulo03, lineaNumeroCapitulo03, lineaOpciones03);
		establecerBotonCapitulo(capitulos.getCapituloBiblia04(),
				fichaCapitulo04, lineaNumeroCapitulo04, lineaOpciones04);
		establecerBotonCapitulo(capitulos.getCapituloBiblia05(),
				fichaCapitulo05, lineaNumeroCapitulo05, lineaOpciones05);

		// Even positions slide in from the left and odd ones from the right, so neighbouring rows
		// alternate; the effect starts again each time a row is bound, including when it scrolls
		// back into view.
		if (position % 2 == 0) {
			EfectosImagen.aparecederDesdeLaIzquierda(lineaNumeroCapitulo01,
					anchoPantalla);
			EfectosImagen.aparecederDesdeLaIzquierda(lineaNumeroCapitulo02,
					anchoPantalla);
			EfectosImagen.aparecederDesdeLaIzquierda(lineaNumeroCapitulo03,
					anchoPantalla);
			EfectosImagen.aparecederDesdeLaIzquierda(lineaNumeroCapitulo04,
					anchoPantalla);
			EfectosImagen.aparecederDesdeLaIzquierda(lineaNumeroCapitulo05,
					anchoPantalla);
		} else {
			EfectosImagen.aparecederDesdeLaDerecha(lineaNumeroCapitulo01,
					anchoPantalla);
			EfectosImagen.aparecederDesdeLaDerecha(lineaNumeroCapitulo02,
					anchoPantalla);
			EfectosImagen.aparecederDesdeLaDerecha(lineaNumeroCapitulo03,
					anchoPantalla);
			EfectosImagen.aparecederDesdeLaDerecha(lineaNumeroCapitulo04,
					anchoPantalla);
			EfectosImagen.aparecederDesdeLaDerecha(lineaNumeroCapitulo05,
					anchoPantalla);
		}

		return v;

	}

	/**
	 * A null chapter marks an empty slot in a short last row; its card is set GONE, which also
	 * undoes a VISIBLE left behind by a recycled row.
	 */
	private void establecerBotonCapitulo(CapituloBiblia capituloBiblia, LinearLayout ficha,
			LinearLayout rotulo, LinearLayout opciones) {

		if (capituloBiblia != null) {

			if (isModoNocturno) {
				UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, ficha);
			}
			
			// State 0 gives a green circle; any other value gives a red one.
			if (capituloBiblia.getEstado() == 0) {
				ficha.setBackgroundResource(R.drawable.botton_circulo_verde);
			} else {
				ficha.setBackgroundResource(R.drawable.botton_circulo_rojo);
			}

			ficha.setVisibility(View.VISIBLE);

			imprimeNumero(rotulo, capituloBiblia.getCapitulo()+"");

			imprimeOpciones(opciones, capituloBiblia);

		} else {
			ficha.setVisibility(View.GONE);
		}
	}

	/**
	 * Draws the number as one image per digit: for chapter 12 it adds buttons backed by the
	 * drawables "rotulo_numero_test_1" and "rotulo_numero_test_2", each a square of side
	 * anchoPantalla / 30 (36 px when the width is 1080).
	 */
	public void imprimeNumero(LinearLayout linearCapitulo, String rotulo) {
		int lado = anchoPantalla / 30;

		// Clears the digits of a recycled row; without this, numbers from earlier bindings would
		// pile up.
		linearCapitulo.removeAllViews();

		for (int i = 0; i < rotulo.length(); i++) {

			int idImagenRotulo = Utilidades.getIdDrawable(appContext,
					"rotulo_numero_test_" + rotulo.charAt(i));

			Button bt = new Button(appContext);
			bt.setGravity(Gravity.AXIS_PULL_AFTER);
			bt.setBackgroundResource(idImagenRotulo);
			// The button is added before its layout params are read, because a view built in code
			// has none until a parent gives it default ones.
			linearCapitulo.addView(bt);

			ViewGroup.LayoutParams layoutParams = bt.getLayoutParams();
			layoutParams.width = lado;
			layoutParams.height = lado;
			bt.setLayoutParams(layoutParams);

		}
	}


	/**
	 * Adds zero, one or two square buttons of side anchoPantalla / 15, twice the digit size. The
	 * test icon appears when the app parameters say the text matches the questions, and the play
	 * icon when the chapter has at least one question. Each button calls onClickRealizarTest with
	 * the chapter and a different integer: 11 for the test icon, 1 for play.
	 */
	public void imprimeOpciones(LinearLayout linearOpciones, final CapituloBiblia capituloBiblia) {
		int width = anchoPantalla / 15;

		// Cleared for the same recycling reason as the digit strip.
		linearOpciones.removeAllViews();
		
		if (parametrosApp.isTextoBiblicoCorrespondeConPreguntas()) {
		
			int idImagenRotulo = Utilidades.getIdDrawable(appContext, "icono_test");
	
			Button bt = new Button(appContext);
			bt.setGravity(Gravity.AXIS_PULL_AFTER);
			bt.setBackgroundResource(idImagenRotulo);
			bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The chapter comes from the final parameter, so each button reports the
					// chapter of the card it was built for.
					appContext.onClickRealizarTest(capituloBiblia, 11);
				};
			});
			linearOpciones.addView(bt);
	
			ViewGroup.LayoutParams layoutParams = bt.getLayoutParams();
			layoutParams.width = width;
			layoutParams.height = width;
			bt.setLayoutParams(layoutParams);

		}
		
		if (capituloBiblia.getNumeroPreguntas() > 0) {
	
			int idImagenRotulo = Utilidades.getIdDrawable(appContext, "icono_play");
	
			Button bt = new Button(appContext);
			bt.setGravity(Gravity.AXIS_PULL_AFTER);
			bt.setBackgroundResource(idImagenRotulo);
			bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					appContext.onClickRealizarTest(capituloBiblia, 1);
				};
			});
			linearOpciones.addView(bt);
	
			ViewGroup.LayoutParams layoutParams = bt.getLayoutParams();
			layoutParams.width = width;
			layoutParams.height = width;
			bt.setLayoutParams(layoutParams);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

}
