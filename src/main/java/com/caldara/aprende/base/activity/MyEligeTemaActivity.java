/*
 * Shows the themes of one section as a list whose rows hold up to four themes each, filtered by
 * three state checkboxes. The caller must invoke the extended onCreate, which sets up the
 * full-screen window, reads "seccion" from the intent, wires every checkbox to filtraTemas and
 * picks night-mode colours. onStart ticks all boxes and calls filtraTemas, which reloads themes
 * from TemaDAO, groups them into CuatroTemas rows and installs a new MyEligeTemaListAdapter. The
 * adapter's buttons call accederTema to open the destination class given to onCreate, and a state
 * reset rebuilds the list by calling onStart again.
 */
package com.caldara.aprende.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.persistence.CuatroTemas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyEligeTemaActivity extends MyListActivity implements AdapterView.OnItemClickListener  {

	private List<CuatroTemas> lineaTemas;
	private  MyEligeTemaListAdapter	newAdpt = null;
	private  Integer				seccion;
	private DisplayMetrics			metrics;
	private TemaDAO temaDAO;
	private Class<?> classDestinoEligeCapituloBibliaActivity;
	private CheckBox eligeSoloTemaNoIniciado;
	private CheckBox eligeSoloTemaIniciado;
	private CheckBox eligeSoloTemaCompletado;
	private ParametrosApp parametrosApp;
	private boolean isModoNocturno;
	private FrameExt frameExt;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoEligeCapituloBibliaActivity) {

		// Window features have to be requested before any content is set, so this and the
		// fullscreen flags come before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  // deshabilitar status bar

		super.onCreate(savedInstanceState, parametrosApp);
		
		setContentView(R.layout.activity_elige_tema);
		frameExt = new FrameExt(this);
		
		this.parametrosApp = parametrosApp;
		this.classDestinoEligeCapituloBibliaActivity = classDestinoEligeCapituloBibliaActivity;
		// A missing extra leaves seccion null, and it is passed unchanged to the DAO query in
		// filtraTemas.
		seccion = (Integer) getIntent().getSerializableExtra("seccion");

		temaDAO = new TemaDAO(this, parametrosApp);
		
		eligeSoloTemaNoIniciado = (CheckBox) findViewById(com.base.testOpos.R.id.eligeSoloTemaNoIniciado);
		eligeSoloTemaIniciado = (CheckBox) findViewById(com.base.testOpos.R.id.eligeSoloTemaIniciado);
		eligeSoloTemaCompletado = (CheckBox) findViewById(com.base.testOpos.R.id.eligeSoloTemaCompletado);
		
		// Each checkbox click rereads the section from the database and rebuilds the adapter,
		// rather than hiding rows already on screen.
		eligeSoloTemaNoIniciado.setOnClickListener(new View.OnClickListener() {
            public void onClick(View li) {
           	 	filtraTemas();
            }
        });
        
		eligeSoloTemaIniciado.setOnClickListener(new View.OnClickListener() {
            public void onClick(View li) {
           	 	filtraTemas();
            }
        });

		eligeSoloTemaCompletado.setOnClickListener(new View.OnClickListener() {
            public void onClick(View li) {
           	 	filtraTemas();
            }
        });
		
		// COMPRUEBA SI ES MODO NOCTURNO
		if (new ConfiguracionActivityAcciones(this).isModoNocturno()){
			isModoNocturno = true;
		}else{
			isModoNocturno = false;
		}
		
		Utilidades.setIconoReiniciarEstados(this, getAnchoPantalla(), getAltoPantalla(), isModoNocturno);
		
		// pone el rótulo dependiendo si es modo nocturno o no
		if (isModoNocturno){
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, com.base.testOpos.R.id.LinearMain);
			findViewById(com.base.testOpos.R.id.buttonRotulo).setBackgroundResource(com.base.testOpos.R.drawable.rotulo_elige_un_tema_nocturno);
		}else{
			findViewById(com.base.testOpos.R.id.buttonRotulo).setBackgroundResource(com.base.testOpos.R.drawable.rotulo_elige_un_tema);
		}			
	}
	
	protected void onStart() {
		super.onStart();

		// The banner frame loads only when the app parameters ask for it; otherwise pararCargando
		// ends the loading state straight away.
		if (parametrosApp.isCargarBannerEligeTema()){
			frameExt.cargarFrame();
		}else{
			this.pararCargando();
		}
		
		// Every start, including the one run after a reset, returns the filter to all three
		// states, discarding boxes the user had unticked.
		eligeSoloTemaNoIniciado.setChecked(true);
		eligeSoloTemaIniciado.setChecked(true);
		eligeSoloTemaCompletado.setChecked(true);

		filtraTemas();
	}
	
	public void filtraTemas(){
		
		List<Tema> lineaTemasFiltrada = new ArrayList<Tema>();
		
		// State codes 0, 1 and 2 match the not-started, started and completed boxes, so a theme
		// with any other estado is never listed, and with no box ticked the list comes out empty.
		Set<Integer> estadosFiltrar = new HashSet<Integer>();
		if (eligeSoloTemaNoIniciado.isChecked()){
			estadosFiltrar.add(0);
		}
		if (eligeSoloTemaIniciado.isChecked()){
			estadosFiltrar.add(1);
		}
		if (eligeSoloTemaCompletado.isChecked()){
			estadosFiltrar.add(2);
		}
		
		List<Tema> temasPorSeccionConCapitulos = temaDAO.getTemasPorSeccionConCapitulos(seccion);
		
		for (int i = 0; i < temasPorSeccionConCapitulos.size(); i++){
			if (estadosFiltrar.contains(temasPorSeccionConCapitulos.get(i).getEstado())){
				lineaTemasFiltrada.add(temasPorSeccionConCapitulos.get(i));
			}
		}
		
		lineaTemas = new ArrayList<CuatroTemas>();

		// Integer division builds only full rows: with 10 filtered themes this makes 2 rows from
		// indices 0-3 and 4-7.
		for (int x = 0; x < lineaTemasFiltrada.size()/4; x++){
			int indice01 = x * 4;
			Tema tema01 = lineaTemasFiltrada.get(indice01); 
			Tema tema02 = lineaTemasFiltrada.get(indice01 + 1); 
			Tema tema03 = lineaTemasFiltrada.get(indice01 + 2); 
			Tema tema04 = lineaTemasFiltrada.get(indice01 + 3); 

			lineaTemas.add(new CuatroTemas(tema01, tema02, tema03, tema04));
		}
		
		// añadir los temas que no salgan divisibles por 4
		int tamanyoTemas = lineaTemasFiltrada.size();
		// compara hasta por donde ha cogido los datos
		int comparadorActual = lineaTemas.size() * 4;
		// For the leftover, 10 themes give comparadorActual 8, so tema01 is index 8 and tema02
		// index 9, while tema03 and tema04 stay null for the adapter to hide; a count divisible by
		// 4, or zero, adds no partial row.
		if (comparadorActual < tamanyoTemas){			
			Tema tema01 = null;
			Tema tema02 = null;
			Tema tema03 = null;
			Tema tema04 = null;
			
			tema01 = lineaTemasFiltrada.get(comparadorActual);
			
			comparadorActual += 1;
			if (comparadorActual < tamanyoTemas){
				tema02 = lineaTemasFiltrada.get(comparadorActual);
				comparadorActual += 1;
				if (comparadorActual < tamanyoTemas){
					tema03 = lineaTemasFiltrada.get(comparadorActual);
					comparadorActual += 1;
					if (comparadorActual < tamanyoTemas){
						tema04 = lineaTemasFiltrada.get(comparadorActual);
					}
				}
			}
			lineaTemas.add(new CuatroTemas(tema01, tema02, tema03, tema04));
		}
		
		// Any exception while building the adapter is only printed, and the list keeps whatever
		// adapter it had before.
		try {
			newAdpt= new MyEligeTemaListAdapter(this, android.R.layout.simple_list_item_1, lineaTemas, getAnchoPantalla(),isModoNocturno);
			newAdpt.notifyDataSetChanged();
			setListAdapter(newAdpt);
			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		
		// Row taps do nothing because onItemClick is empty; themes open through the per-button
		// listeners the adapter sets.
		getListView().setOnItemClickListener(this);
	}

	/**
	 * The chosen theme and the current section go to the next screen under these keys, and the
	 * inherited cargarActivity shows the loading text while it opens.
	 */
	public void accederTema(Tema temaSeleccionado){
		Map<String, Serializable> parametros = new HashMap<String, Serializable>();
		parametros.put("temaSeleccionado", temaSeleccionado);
		parametros.put("seccion", seccion);
		cargarActivity(this, classDestinoEligeCapituloBibliaActivity, parametros, getString(R.string.cargando));
	}
	
	/**
	 * Only the OK button of the confirmation dialog goes on to reinicarEstados; Cancel just closes
	 * it.
	 */
	public void onClickReiniciarEstados(View view){
		DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id){
        		reinicarEstados();
            }
        };
        generarAlertOKCancel(getString(R.string.ReiniciarEstados), getString(R.string.SeVanAmarcarTodosLosTemas) , -1, confirmListener);						
	}
	
	/**
	 * Clears states through both TemaDAO and CapitulosBibliaDAO, then tells the user, and closing
	 * that dialog runs onStart to reload the list with fresh states and every filter ticked.
	 */
	public void reinicarEstados(){
		new TemaDAO(this, parametrosApp).reiniciarEstados();
		new CapitulosBibliaDAO(this).reiniciarEstados();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.ReiniciarEstados));
		builder.setMessage(getString(R.string.TodosLosTemasSeHanReiniciados));
        builder.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {				
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				onStart();
			}
		});		
		builder.show();
	}
	
	/**
	 * Title and message are parsed as HTML, and an icon of -1 means none is set.
	 */
	public void generarAlertOKCancel(String texto1, String texto2, int resourceIcon, DialogInterface.OnClickListener confirmListener){	
		builder.setTitle(Html.fromHtml(texto1));  
		builder.setMessage(Html.fromHtml(texto2));
		if (resourceIcon != -1){
			builder.setIcon(resourceIcon);
		}
		builder.setPositiveButton("OK", confirmListener);		

		DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id){
                dialog.cancel();
            }
        };
        builder.setNegativeButton(getString(R.string.Cancelar), cancelListener);	
		builder.create().show();		
	}

	public void onItemClick(AdapterView<?> item, View view, int position, long id) {
				
	}

}
