/*
 * Turns the chapter count of the selected Bible text into rows of up to five chapters, shows them
 * through MyEligeCapituloTextoBiblicoListAdapter, and opens a caller-given activity when a chapter
 * is picked. onCreate must run first: it stores the destination class and reads the section and
 * the text from the intent extras. onStart then uses these to build the rows each time the screen
 * starts. The adapter calls accederCapituloBiblia, which packs the text as a Tema, the chapter and
 * the section into extras for the destination.
 */
package com.caldara.aprende.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UtilidadesNocturno;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.persistence.CincoCapitulos;
import com.caldara.aprende.base.persistence.TemaTextoBiblico;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEligeCapituloTextoBiblicoActivity extends MyListActivity
		implements AdapterView.OnItemClickListener {

	private List<CincoCapitulos> lineaCapitulos;

	private Integer seccion;
	private TemaTextoBiblico temaTextoBiblicoSeleccionado;

	/**
	 * Activity that accederCapituloBiblia starts, supplied by whoever calls the three-argument
	 * onCreate.
	 */
	private Class<?> classDestinoEligeModoActivity;

	private MyEligeCapituloTextoBiblicoListAdapter newAdpt = null;
	private FrameExt frameExt;
	private DisplayMetrics metrics;

	private boolean isModoNocturno;

	/**
	 * This is not the framework's onCreate override, since callers also pass the app parameters
	 * and the destination class. The no-title feature and full-screen flag are requested before
	 * setContentView, because Android requires window features to be set before content is added.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp,
			Class<?> classDestinoEligeModoActivity) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_capitulo_texto_biblico);
		
		frameExt = new FrameExt(this);
		
		this.classDestinoEligeModoActivity = classDestinoEligeModoActivity;

		// Both extras are read from the starting intent; seccion is only forwarded, while the
		// text's name, chapter count and folder drive this screen.
		seccion = (Integer) getIntent().getSerializableExtra("seccion");
		temaTextoBiblicoSeleccionado = (TemaTextoBiblico) getIntent().getSerializableExtra("temaTextoBiblicoSeleccionado");

		if (new ConfiguracionActivityAcciones(this).isModoNocturno()) {
			isModoNocturno = true;
		} else {
			isModoNocturno = false;
		}

		if (isModoNocturno) {
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, com.base.testOpos.R.id.LinearMain);
			UtilidadesNocturno.setTextViewColorNocturno(this, com.base.testOpos.R.id.nombreEligeTema);
		}

	}

	protected void onStart() {
		super.onStart();

		frameExt.cargarFrame();
		
		((TextView)findViewById(R.id.nombreEligeTema)).setText(temaTextoBiblicoSeleccionado.getNombre());
			
		int numerocapitulos = temaTextoBiblicoSeleccionado.getNumeroCapitulos();
		
		// Rebuilt on every onStart, so the rows are recreated each time the screen returns to the
		// front.
		lineaCapitulos = new ArrayList<CincoCapitulos>();

		// Integer division gives the count of full rows: 23 chapters make 4 rows holding chapters
		// 1 to 20.
		for (int i = 0; i < numerocapitulos / 5; i++) {

			CapituloBiblia c1 = new CapituloBiblia(i * 5 + 1);
			CapituloBiblia c2 = new CapituloBiblia(i * 5 + 2);
			CapituloBiblia c3 = new CapituloBiblia(i * 5 + 3);
			CapituloBiblia c4 = new CapituloBiblia(i * 5 + 4);
			CapituloBiblia c5 = new CapituloBiblia(i * 5 + 5);

			lineaCapitulos
					.add(new CincoCapitulos(c1, c2, c3, c4, c5));
		}
		
		// The chapters left after the full rows, from 0 to 4. For 23 chapters this is 3, so a last
		// row gets 21, 22 and 23 plus two null slots, which the adapter hides. When it is 0, no
		// extra row is added.
		int resto = numerocapitulos - (lineaCapitulos.size() * 5);
		
		if (resto == 1) {
			lineaCapitulos.add(new CincoCapitulos(
					new CapituloBiblia(numerocapitulos), null, null, null, null));
		} else if (resto == 2) {
			lineaCapitulos.add(new CincoCapitulos(
					new CapituloBiblia(numerocapitulos - 1), new CapituloBiblia(
							numerocapitulos), null, null, null));
		} else if (resto == 3) {
			lineaCapitulos.add(new CincoCapitulos(
					new CapituloBiblia(numerocapitulos - 2),
					new CapituloBiblia(numerocapitulos - 1),
					new CapituloBiblia(numerocapitulos), null, null));
		} else if (resto == 4) {
			lineaCapitulos.add(new CincoCapitulos(
					new CapituloBiblia(numerocapitulos - 3),
					new CapituloBiblia(numerocapitulos - 2),
					new CapituloBiblia(numerocapitulos - 1),
					new CapituloBiblia(numerocapitulos), null));
		}
		
		// The width and night flag are copied into the adapter here, so a later change to either
		// is seen only when onStart builds a new adapter.
		newAdpt = new MyEligeCapituloTextoBiblicoListAdapter(this, android.R.layout.simple_list_item_1, lineaCapitulos, getAnchoPantalla(), isModoNocturno);
		this.setListAdapter(newAdpt);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		getListView().setOnItemClickListener(this);

	}
	
	/**
	 * Builds a minimal Tema with id -1 and the text's folder as its name, so the destination
	 * receives a Tema rather than a TemaTextoBiblico.
	 */
	private Tema transformaTemaTextoBiblicoAtema(TemaTextoBiblico temaTextoBiblicoSeleccionado) {
		Tema tema = new Tema();
		tema.setIdTema(-1);
		tema.setTema(temaTextoBiblicoSeleccionado.getCarpeta());
		return tema;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Called from the adapter when a chapter card or one of its digits is tapped.
	 */
	public void accederCapituloBiblia(CapituloBiblia capituloBiblia) {
		
		Map<String, Serializable> mapExtras = new HashMap<String, Serializable>();
		mapExtras.put("temaSeleccionado", transformaTemaTextoBiblicoAtema(temaTextoBiblicoSeleccionado));
		mapExtras.put("capituloBibliaSeleccionado", capituloBiblia);
		mapExtras.put("seccion", seccion);
		
		cargarActivity(this, classDestinoEligeModoActivity, mapExtras, getString(R.string.cargando));
		
		
	}	

	
	/**
	 * Shows an OK/Cancel dialog whose title and body are parsed as HTML. An idIcono of -1 means no
	 * icon; Cancel only cancels the dialog, while OK runs the given listener.
	 */
	public void generarAlertOKCancel(String titulo, String contenido, int idIcono, DialogInterface.OnClickListener reactionOKClick) {

		DialogInterface.OnClickListener reactionCancel = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}

		};
		
		builder.setTitle(Html.fromHtml(titulo));
		builder.setMessage(Html.fromHtml(contenido));
		if (idIcono != -1) {
			builder.setIcon(idIcono);
		}
		builder.setPositiveButton("OK", reactionOKClick);
		builder.setNegativeButton(getString(R.string.Cancelar), reactionCancel);
		builder.create().show();

	}
	
	
}
