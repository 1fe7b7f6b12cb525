/*
 * Shows a full-screen list of buttons for choosing what to study: an optional button for reading
 * the biblical text, then one for the Old Testament and one for the New Testament. onCreate runs
 * first. It stores the destination activity classes and the ParametrosApp, and it applies the
 * night background. onStart then rebuilds the labels, the buttons and the list adapter each time
 * the activity becomes visible. The adapter passes the tapped Boton back to onBotonClick, which
 * compares its name with the labels built in onStart to pick the destination class and the
 * "seccion" parameter for cargarActivity.
 */
package com.caldara.aprende.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.persistence.Boton;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.util.ConstantesFijasBiblia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEligeTipoTestActivity extends MyListActivity implements AdapterView.OnItemClickListener
{
	private MyEligeTipoTestListAdapter newAdpt = null;
	private List<Boton> botones;
	private FrameExt frameExt;
	/**
	 * Built in onStart and compared in onBotonClick, so a button's name must stay exactly equal to
	 * one of these for its tap to resolve.
	 */
	private String textoAntiguoTestamento,textoNuevoTestamento;
	/**
	 * Destinations are passed into onCreate rather than fixed here, so one screen can open
	 * different activities.
	 */
	private Class<?> claseDestinoEligeTemaActivity, claseDestinoEligeTemaTextoBiblicoActivity,claseDestinoVersionSinPublicidadActivity;
    private ParametrosApp parametrosApp;    
    private DisplayMetrics metrics;
    private boolean isModoNocturno;

	
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> claseDestinoEligeTemaActivity, Class<?> claseDestinoEligeTemaTextoBiblicoActivity, Class<?> claseDestinoVersionSinPublicidadActivity)
    {
        // Window features must be requested before content is added, so this and the fullscreen
        // flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //Quita Barra con Título de la Aplicación
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);  //Quita Barra de Reloj y otras
		
        super.onCreate(savedInstanceState, parametrosApp);
        setContentView(R.layout.activity_elige_tipo_test);
        
		// Frames para Banners de Publicidad
		frameExt = new FrameExt(this);
		
		this.claseDestinoEligeTemaActivity = claseDestinoEligeTemaActivity;
		this.claseDestinoEligeTemaTextoBiblicoActivity = claseDestinoEligeTemaTextoBiblicoActivity;
		this.claseDestinoVersionSinPublicidadActivity = claseDestinoVersionSinPublicidadActivity;
		this.parametrosApp = parametrosApp;
		
	   	ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(this);
	   	// Read once per creation; both the background below and the adapter built in onStart use
	   	// this flag.
	   	if (configuracionActivityAcciones.isModoNocturno())
	   		isModoNocturno = true;
	    else
	    	isModoNocturno = false;
    
	   	 //	Imagen de fondo del modo nocturno
		if (isModoNocturno)
		{    
			int idDrawable = Utilidades.getIdDrawable(this, "background_elige_tipo_test_nocturno");
		    // A non-positive id is treated as not found, and the background from the layout is
		    // kept.
		    if (idDrawable > 0)
		    {
		    	findViewById(R.id.background).setBackgroundResource(idDrawable);
		    }
		}

    }
    
    @Override
    protected void onStart() 
    {
        super.onStart();
        
		// carga los banners
		frameExt.cargarFrame();
        
		 // Iniciamos los dos literales
		if (!parametrosApp.isTextoBiblicoCorrespondeConPreguntas())
		{
			String textoPreguntas = getString(R.string.preguntas);
			// For example, "preguntas" becomes "Preguntas", and the label reads "Preguntas\n"
			// followed by the testament name.
			textoPreguntas = textoPreguntas.substring(0, 1).toUpperCase() + textoPreguntas.substring(1, textoPreguntas.length());
	    	textoAntiguoTestamento = textoPreguntas + "\n" + getString(R.string.antiguo_testamento);
	    	textoNuevoTestamento = textoPreguntas + "\n" + getString(R.string.nuevo_testamento);
		}
		else
		{
	    	textoAntiguoTestamento = getString(R.string.antiguo_testamento);
	    	textoNuevoTestamento = getString(R.string.nuevo_testamento);
		}
		    	
		// A fresh list on every start keeps repeated onStart calls from adding duplicate buttons;
		// it holds three buttons with the reading entry first, or only the two testaments.
		botones = new ArrayList<Boton>();
		// Primero cargamos los títulos de los botones
		if (!parametrosApp.isTextoBiblicoCorrespondeConPreguntas())
		{
			Boton boton = new Boton(getString(R.string.LeerElTextoDeLaBiblia));
			botones.add(boton);
		}

		Boton boton = new Boton(textoAntiguoTestamento);
		botones.add(boton);
		boton = new Boton(textoNuevoTestamento);
		botones.add(boton);


		// Orientación actual de la pantalla
		boolean isOrientationPortrait;
		// Orientation is read on each start, so the adapter's one-or-two-per-row layout follows
		// the current rotation.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			isOrientationPortrait = true;			
		else
			isOrientationPortrait = false;

        // Carga el Listado
        setListAdapter(newAdpt = new MyEligeTipoTestListAdapter(this, android.R.layout.simple_list_item_1, botones, isOrientationPortrait, isModoNocturno));
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getListView().setOnItemClickListener(this);
    }

    public void onBotonClick(Boton boton) 
    {
    	Class<?> claseDestinoActivity = null;
		Map<String, Serializable> parametros = new HashMap<String, Serializable>();
		
		// The reading button opens its destination with no parameters; the testament buttons share
		// one destination and differ only in "seccion".
		if (boton.getNombre().equals(getString(R.string.LeerElTextoDeLaBiblia)))
		{
    		claseDestinoActivity = claseDestinoEligeTemaTextoBiblicoActivity;
		}
		else
		if (boton.getNombre().equals(textoAntiguoTestamento))
		{
    		claseDestinoActivity = claseDestinoEligeTemaActivity;
			parametros.put("seccion", ConstantesFijasBiblia.SECCION_ANTIGUO_TESTAMENTO);
		}
		else
		if (boton.getNombre().equals(textoNuevoTestamento))
		{
    		claseDestinoActivity = claseDestinoEligeTemaActivity;
			parametros.put("seccion", ConstantesFijasBiblia.SECCION_NUEVO_TESTAMENTO);
		}
		
		// The loading string is passed along with the chosen class and parameters.
		cargarActivity(this, claseDestinoActivity, parametros, getString(R.string.cargando));
    }
    
	/**
	 * Row taps are not used; each button carries its own listener, which the adapter sets.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
	}
    
    public void onClickQuitarPublicidad(View v)
    {
    	// Opens the ad-free destination class, using the loading string from the com.base.testOpos
    	// resources.
    	cargarActivity(this, claseDestinoVersionSinPublicidadActivity, getString(com.base.testOpos.R.string.cargando));
    }
    
}
