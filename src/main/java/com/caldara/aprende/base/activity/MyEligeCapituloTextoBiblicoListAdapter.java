/*
 * Binds rows of up to five chapter cards for MyEligeCapituloTextoBiblicoActivity; tapping a card
 * or any of its digit images sends that chapter to the activity's accederCapituloBiblia. getView
 * passes each of the row's five slots, with its card and number strip, to establecerBotonCapitulo.
 * That method hides empty slots, colours filled ones by state and draws the number through
 * imprimeNumero. These rows carry no option buttons and no slide-in effect.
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
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.persistence.CincoCapitulos;

import java.util.List;

public class MyEligeCapituloTextoBiblicoListAdapter extends ArrayAdapter<CincoCapitulos> implements AdapterView.OnItemClickListener {

	/**
	 * Typed as the activity so the click listeners can call accederCapituloBiblia.
	 */
	private MyEligeCapituloTextoBiblicoActivity appContext = null;

	private List<CincoCapitulos> lineaCapitulos = null;

	private int anchoPantalla;
	private boolean isModoNocturno;

	public MyEligeCapituloTextoBiblicoListAdapter(MyEligeCapituloTextoBiblicoActivity appContext, int textViewResourceId, List<CincoCapitulos> subgrupo, int anchoPantalla, boolean isModoNocturno) {
		super(appContext, textViewResourceId, subgrupo);
		this.appContext = appContext;
		this.lineaCapitulos = subgrupo;
		this.anchoPantalla = anchoPantalla;
		this.isModoNocturno = isModoNocturno;
	}

	/**
	 * Reuses convertView when one is given; the steps below reset each card's visibility and
	 * digits, so a recycled row shows nothing from its earlier position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) appContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_capitulo_biblia, null);
		}

		final CincoCapitulos capitulos = lineaCapitulos.get(position);

		final LinearLayout fichaCapitulo01 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo01));
		final LinearLayout fichaCapitulo02 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo02));
		final LinearLayout fichaCapitulo03 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo03));
		final LinearLayout fichaCapitulo04 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo04));
		final LinearLayout fichaCapitulo05 = ((LinearLayout) v.findViewById(R.id.fichaCapitulo05));

		final LinearLayout lineaNumeroCapitulo01 = ((LinearLayout) v.findViewById(R.id.lineaNumeroCapitulo01));
		final LinearLayout lineaNumeroCapitulo02 = ((LinearLayout) v.findViewById(R.id.lineaNumeroCapitulo02));
		final LinearLayout lineaNumeroCapitulo03 = ((LinearLayout) v.findViewById(R.id.lineaNumeroCapitulo03));
		final LinearLayout lineaNumeroCapitulo04 = ((LinearLayout) v.findViewById(R.id.lineaNumeroCapitulo04));
		final LinearLayout lineaNumeroCapitulo05 = ((LinearLayout) v.findViewById(R.id.lineaNumeroCapitulo05));

		establecerBotonCapitulo(capitulos.getCapituloBiblia01(), fichaCapitulo01, lineaNumeroCapitulo01);
		establecerBotonCapitulo(capitulos.getCapituloBiblia02(), fichaCapitulo02, lineaNumeroCapitulo02);
		establecerBotonCapitulo(capitulos.getCapituloBiblia03(), fichaCapitulo03, lineaNumeroCapitulo03);
		establecerBotonCapitulo(capitulos.getCapituloBiblia04(), fichaCapitulo04, lineaNumeroCapitulo04);
		establecerBotonCapitulo(capitulos.getCapituloBiblia05(), fichaCapitulo05, lineaNumeroCapitulo05);

		return v;

	}

	/**
	 * A null slot sets the card GONE. The click listener is attached in both branches, but a GONE
	 * card receives no touches.
	 */
	private void establecerBotonCapitulo(CapituloBiblia capituloBiblia, LinearLayout ficha,
			LinearLayout rotulo) {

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

			imprimeNumero(rotulo, capituloBiblia.getCapitulo() + "", capituloBiblia);

			
		} else {
			ficha.setVisibility(View.GONE);
		}

		// Registered on every bind, replacing the listener that a recycled card held for its
		// earlier chapter.
		ficha.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				appContext.accederCapituloBiblia(capituloBiblia);
			}
			
		});
		
		
	}

	/**
	 * Draws one image per digit, each a square of side anchoPantalla / 30; for chapter 7 that is a
	 * single image from "rotulo_numero_test_7". Each digit gets its own listener, because a Button
	 * is clickable and would otherwise take the tap without opening the chapter.
	 */
	public void imprimeNumero(LinearLayout linearCapitulo, String rotulo, final CapituloBiblia capituloBiblia) {
		int lado = anchoPantalla / 30;

		// Clears digits left by a recycled row, so numbers from earlier bindings do not pile up.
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
			
			bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					appContext.accederCapituloBiblia(capituloBiblia);
				}
			});
			
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

}
