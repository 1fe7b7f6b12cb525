/*
 * Android list screen for one Bible theme that shows its chapters in rows of five and starts a
 * test or a reading for the chosen chapter. A subclass calls the extended onCreate, which reads
 * the section and theme from the intent extras, applies night or day styling and keeps the
 * destination activity classes. Each onStart reloads the theme and its chapters from the DAOs and
 * rebuilds the adapter, so the list shows changes such as a reset. Resetting goes through a
 * confirm dialog, clears every chapter state and the theme state, then reruns onStart.
 */
package com.caldara.aprende.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.persistence.CincoCapitulos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEligeCapituloBibliaActivity extends MyListActivity implements OnItemClickListener {
	/**
	 * Rows shown by the list; each holds up to five chapters, with null in the unused slots of a
	 * final short row.
	 */
	private List<CincoCapitulos> lineaCapitulos;
	private MyEligeCapituloBibliaListAdapter newAdpt = null;
	private DisplayMetrics metrics;
	private FrameExt frameExt;
	private Integer seccion;
	/**
	 * Activity opened first by cargarActivity; the real destination travels in the extras map as
	 * classDestino.
	 */
	private Class<?> classCargarInterstitialActivity;
	private Class<?> classDestinoPreguntaActivity;
	private Class<?> classDestinoTextoBiblicoActivity;
	/**
	 * Theme read from the intent and replaced by a fresh copy from TemaDAO on each onStart; it
	 * must not be null, since onCreate and onStart call its getters.
	 */
	private Tema temaSeleccionado;
	private ParametrosApp parametrosApp;
	private boolean isModoNocturno;
	
	/**
	 * Entry point a subclass calls from its own onCreate, supplying the app parameters and the
	 * three activity classes used later by onClickRealizarTest.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp,
			Class<?> classCargarInterstitialActivity, Class<?> classDestinoTextoBiblicoActivity,
			Class<?> classDestinoPreguntaActivity) {
		// Window features such as no title have to be requested before content is set, so this
		// runs ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.parametrosApp = parametrosApp;
		super.onCreate(savedInstanceState, parametrosApp);
		
		setContentView(R.layout.activity_elige_capitulo_biblia);
		
		frameExt = new FrameExt(this);
		this.classCargarInterstitialActivity = classCargarInterstitialActivity;
		this.classDestinoTextoBiblicoActivity = classDestinoTextoBiblicoActivity;
		this.classDestinoPreguntaActivity = classDestinoPreguntaActivity;

		// Both extras are read by key; a missing temaSeleccionado leads to a NullPointerException
		// when its name is shown below.
		seccion = (Integer) this.getIntent().getSerializableExtra("seccion");
		temaSeleccionado = (Tema) this.getIntent().getSerializableExtra("temaSeleccionado");
		if (new ConfiguracionActivityAcciones(this).isModoNocturno()) {
			isModoNocturno = true;
		}
		else {
			isModoNocturno = false;
		}

		Utilidades.setNombreEligeTema(this, (TextView) findViewById(R.id.nombreEligeTema), temaSeleccionado.getTema(), isModoNocturno);
		Utilidades.setIconoReiniciarEstados(this, getAnchoPantalla(), getAltoPantalla(), isModoNocturno);
		// Night mode swaps the main background, the title text colour and the heading image; day
		// mode only sets the day heading image.
		if (isModoNocturno) {
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, com.base.testOpos.R.id.LinearMain);
			UtilidadesNocturno.setTextViewColorNocturno(this, com.base.testOpos.R.id.nombreEligeTema);
			findViewById(com.base.testOpos.R.id.buttonRotulo).setBackgroundResource(com.base.testOpos.R.drawable.rotulo_elige_un_test_nocturno);
		}
		else {
			findViewById(com.base.testOpos.R.id.buttonRotulo).setBackgroundResource(com.base.testOpos.R.drawable.rotulo_elige_un_test);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		frameExt.cargarFrame();
		
		CapitulosBibliaDAO capitulosBibliaDAO = new CapitulosBibliaDAO(this);
		TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
		// The theme is fetched again by id so its current stored state is used, for example after
		// a reset.
		temaSeleccionado = temaDAO.getTema(temaSeleccionado.getIdTema());
		List<CapituloBiblia> listCapitulosBiblia = capitulosBibliaDAO.getListCapitulosBiblia(temaSeleccionado.getIdTema());
		lineaCapitulos = new ArrayList<CincoCapitulos>();
		// Chapters are packed five per row in list order. For 12 chapters, two full rows take
		// indices 0-4 and 5-9, and the remainder of 2 gives a last row with chapters 10 and 11
		// plus three null slots; with a multiple of five, or an empty list, no short row is added.
		int numLineasCompletas = listCapitulosBiblia.size() / 5;
		CapituloBiblia capituloBiblia1, capituloBiblia2, capituloBiblia3, capituloBiblia4, capituloBiblia5;
		for (int i=0; i<numLineasCompletas; i++) {
			capituloBiblia1 = listCapitulosBiblia.get(i*5);
			capituloBiblia2 = listCapitulosBiblia.get(i*5+1);
			capituloBiblia3 = listCapitulosBiblia.get(i*5+2);
			capituloBiblia4 = listCapitulosBiblia.get(i*5+3);
			capituloBiblia5 = listCapitulosBiblia.get(i*5+4);
			lineaCapitulos.add(new CincoCapitulos(capituloBiblia1, capituloBiblia2, capituloBiblia3, capituloBiblia4, capituloBiblia5));
		}
		// Los capítulos sobrantes forman una última línea incompleta
		int numCapitulosUltimaLinea = listCapitulosBiblia.size() - numLineasCompletas*5;
		if (numCapitulosUltimaLinea == 1) {
			capituloBiblia1 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 1);
			lineaCapitulos.add(new CincoCapitulos(capituloBiblia1, null, null, null, null));
		}
		else if (numCapitulosUltimaLinea == 2) {
			capituloBiblia1 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 2);
			capituloBiblia2 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 1);
			lineaCapitulos.add(new CincoCapitulos(capituloBiblia1, capituloBiblia2, null, null, null));
		}
		else if (numCapitulosUltimaLinea == 3) {
			capituloBiblia1 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 3);
			capituloBiblia2 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 2);
			capituloBiblia3 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 1);
			lineaCapitulos.add(new CincoCapitulos(capituloBiblia1, capituloBiblia2, capituloBiblia3, null, null));
		}
		else if (numCapitulosUltimaLinea == 4) {
			capituloBiblia1 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 4);
			capituloBiblia2 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 3);
			capituloBiblia3 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 2);
			capituloBiblia4 = listCapitulosBiblia.get(listCapitulosBiblia.size() - 1);
			lineaCapitulos.add(new CincoCapitulos(capituloBiblia1, capituloBiblia2, capituloBiblia3, capituloBiblia4, null));
		}

		newAdpt = new MyEligeCapituloBibliaListAdapter(this, parametrosApp, android.R.layout.simple_list_item_1, 
				lineaCapitulos, getAnchoPantalla(), isModoNocturno);
		this.setListAdapter(newAdpt);

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
		getListView().setOnItemClickListener(this);
	}

	/**
	 * Handler for the reset icon: asks for confirmation with no icon (-1) and only resets when OK
	 * is pressed.
	 */
	public void onClickReiniciarEstados(View v) {
		OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reinicarEstados();
			}
		};
		generarAlertOKCancel(getString(R.string.ReiniciarEstados),
				getString(R.string.SeVanAmarcarTodosLosCapitulos), -1, onClickListener);
	}
	
	/**
	 * Clears every chapter state through CapitulosBibliaDAO, then sets the theme state to 0 both
	 * in storage and in the in-memory copy. Closing the result dialog calls onStart() directly, so
	 * the rows are rebuilt with the reset states.
	 */
	public void reinicarEstados() {
		CapitulosBibliaDAO capitulosBibliaDAO = new CapitulosBibliaDAO(this);
		capitulosBibliaDAO.reiniciarEstados();		
		TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
		temaDAO.actualizarEstado(temaSeleccionado, 0);
		temaSeleccionado.setEstado(0);
		
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setTitle( this.getString(R.string.ReiniciarEstados));
		builder.setMessage( this.getString(R.string.TodosLosCapitulosSeHanReiniciados));
		builder.setPositiveButton( "Cerrar", new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialogo, int id ) {
				dialogo.cancel();
				onStart();
			}
		});
		builder.show();
	}

	/**
	 * Shows an OK/Cancel dialog whose title and message are parsed as HTML; an icon is set only
	 * when icono is not -1. OK runs the given listener, while Cancel just dismisses.
	 */
	public void generarAlertOKCancel(String titulo, String mensaje, int icono, OnClickListener onClickListener) {
		builder.setTitle(Html.fromHtml(titulo));
		builder.setMessage(Html.fromHtml(mensaje));
		if (icono != -1) {
			builder.setIcon(icono);
		}
        builder.setPositiveButton("OK", onClickListener);
        OnClickListener onClickListenerCancel = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		};
        builder.setNegativeButton(getString(R.string.Cancelar), onClickListenerCancel);
        builder.create().show();
	}
	
	/**
	 * Packs the chapter, theme, section and app parameters into the extras map and opens
	 * classCargarInterstitialActivity with them, passing the chosen destination as classDestino.
	 */
	public void onClickRealizarTest(CapituloBiblia capitulo, Integer onClickButton) {

		Map<String, Serializable> map = new HashMap<String, Serializable>();
		map.put("capituloBibliaSeleccionado", capitulo);
		map.put("temaSeleccionado", temaSeleccionado);
		map.put("seccion", seccion);
		// Code 1 picks the question activity and 11 the Bible text activity; any other code puts
		// no classDestino in the map, and a null code throws on unboxing.
		if (onClickButton == 1) {
			map.put("classDestino", classDestinoPreguntaActivity);
		}
		else if (onClickButton == 11) {
			map.put("classDestino", classDestinoTextoBiblicoActivity);
		}
		map.put("parametrosApp", parametrosApp);
		cargarActivity(this, classCargarInterstitialActivity, map, getString(R.string.CargandoPreguntas));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
