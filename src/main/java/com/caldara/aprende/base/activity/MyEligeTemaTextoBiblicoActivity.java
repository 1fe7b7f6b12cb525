/*
 * Lists biblical-text themes two per row, Old Testament rows first and New Testament rows after
 * them. The extended onCreate sets up the full-screen window and the DAO. onStart loads the
 * banner, fetches both sections and pairs each one separately in tratarTemasBiblicos so that no
 * row mixes testaments, then installs MyEligeTemaTextoBiblicoListAdapter. Button taps reach
 * accederTema, and a state reset follows the same confirm, reset and onStart path as the theme
 * screen.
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

import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.bd.TemaTextoBiblicoDAO;
import com.caldara.aprende.base.persistence.DosTemasTextosBiblicos;
import com.caldara.aprende.base.persistence.TemaTextoBiblico;
import com.caldara.aprende.base.util.ConstantesFijasBiblia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEligeTemaTextoBiblicoActivity extends MyListActivity implements AdapterView.OnItemClickListener  {
	
	private  MyEligeTemaTextoBiblicoListAdapter	newAdpt = null;
	private  Integer seccion;
	private DisplayMetrics metrics;
	private Class<?> classDestinoEligeCapituloTextoBiblicoActivity;
	private ParametrosApp parametrosApp;
	private FrameExt frameExt;
	private TemaTextoBiblicoDAO temaTextoBiblicoDAO;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoEligeCapituloTextoBiblicoActivity) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  // deshabilitar status bar
		super.onCreate(savedInstanceState, parametrosApp);
		
		setContentView(R.layout.activity_elige_tema_texto_biblico);
		frameExt = new FrameExt(this);
		
		this.parametrosApp = parametrosApp;
		this.classDestinoEligeCapituloTextoBiblicoActivity = classDestinoEligeCapituloTextoBiblicoActivity;
	
		temaTextoBiblicoDAO = new TemaTextoBiblicoDAO(this);
	}
	
	protected void onStart() {
		super.onStart();
		
		// Unlike the theme screen, the banner frame is loaded here on every start with no
		// parameter check.
		frameExt.cargarFrame();
		
		List<TemaTextoBiblico> temasAT = temaTextoBiblicoDAO.getTemasTextosBiblicos(ConstantesFijasBiblia.SECCION_ANTIGUO_TESTAMENTO);
		List<TemaTextoBiblico> temasNT = temaTextoBiblicoDAO.getTemasTextosBiblicos(ConstantesFijasBiblia.SECCION_NUEVO_TESTAMENTO);
		
		// Pairing each section on its own means 5 Old Testament and 4 New Testament themes give
		// rows (1,2), (3,4), (5, empty), then (6,7), (8,9).
		List<DosTemasTextosBiblicos> dosTemasTextosBiblicos = new ArrayList<DosTemasTextosBiblicos>();
		dosTemasTextosBiblicos.addAll(tratarTemasBiblicos(temasAT));
		dosTemasTextosBiblicos.addAll(tratarTemasBiblicos(temasNT));
		
		newAdpt= new MyEligeTemaTextoBiblicoListAdapter(this, android.R.layout.simple_list_item_1, dosTemasTextosBiblicos, getAnchoPantalla());			
		setListAdapter(newAdpt);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
		getListView().setOnItemClickListener(this);
	}

	private List<DosTemasTextosBiblicos> tratarTemasBiblicos(List<TemaTextoBiblico> temas) {
		List<DosTemasTextosBiblicos> listaTemas = new ArrayList<DosTemasTextosBiblicos>();
		
		// Integer division pairs only complete couples: 5 themes give 2 pairs from indices 0-1 and
		// 2-3.
		for (int i = 0; i < temas.size() / 2; i++){
			int indice01 = i * 2;
			TemaTextoBiblico tema01 = temas.get(indice01);
			TemaTextoBiblico tema02 = temas.get(indice01 + 1);

			listaTemas.add(new DosTemasTextosBiblicos(tema01, tema02));
		}
		
		// An odd count leaves the last theme alone beside null: 2 pairs cover 4 of 5, so index 4
		// is added; an empty list gives 0 == 0 and adds nothing.
		if (listaTemas.size() * 2 != temas.size()){
			listaTemas.add(new DosTemasTextosBiblicos(temas.get(temas.size() -1), null));
		}
		
		return listaTemas;
	}

	public void accederTema(TemaTextoBiblico temaTextoBiblicoSeleccionado){
		Map<String, Serializable> parametros = new HashMap<String, Serializable>();
		parametros.put("temaTextoBiblicoSeleccionado", temaTextoBiblicoSeleccionado);
		// The section sent on comes from the chosen theme itself, so Old and New Testament themes
		// open with their own section ids.
		parametros.put("seccion", temaTextoBiblicoSeleccionado.getIdSeccion());
		cargarActivity(this, classDestinoEligeCapituloTextoBiblicoActivity, parametros, getString(R.string.cargando));
	}
	
	public void onClickReiniciarEstados(View view){
		DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id){
        		reinicarEstados();
            }
        };
        generarAlertOKCancel(getString(R.string.ReiniciarEstados), getString(R.string.SeVanAmarcarTodosLosTemas) , -1, confirmListener);						
	}
	
	/**
	 * Resets the same two DAOs as the theme screen, and closing the notice runs onStart to rebuild
	 * the list from the database.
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
	 * Title and message are parsed as HTML, an icon of -1 means none is set, and Cancel only
	 * closes the dialog.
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
