/*
 * Shows the text of a chosen Bible chapter as a list of passages, with controls that enlarge or
 * shrink the font. When the app pairs text with questions, a button leads on to the chapter's
 * questions. onCreate reads the chapter, topic, section and origin from the intent extras, then
 * loads the passages through LeerFicheroBiblico. It also draws the title bar and sets up the list.
 * If the text is paired with questions but the chapter has none, reading it counts as finishing
 * it, so actualizarEstadoCapitulo marks the chapter, and maybe the topic, as done at once. A font
 * change rebuilds the adapter with the new size.
 */
package com.caldara.aprende.base.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;
import com.base.testOpos.util.UtilidadesRotulo;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.util.LeerFicheroBiblico;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTextoBiblicoActivity extends MyListActivity implements AdapterView.OnItemClickListener
{
	private List<String> textosBiblicos;
	private MyTextoBiblicoListAdapter newAdpt = null;
	private Button botonRespondeALasPreguntas;
    private DisplayMetrics metrics;
    private Integer seccion;
    private Tema temaSeleccionado;
	private CapituloBiblia capituloBibliaSeleccionado;
	private LeerFicheroBiblico leerFicheroBiblico;
	private Class<?> classDestinoPreguntaActivity;
	/**
	 * Null when the extra is absent; onClickContestarPreguntas then opens the questions, otherwise
	 * it only closes this screen.
	 */
	private Integer vieneDeUnTest;
	private int tamanoTexto;
    private ParametrosApp parametrosApp;    
    protected boolean isModoNocturno;

	
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoPreguntaActivity)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //Quita Barra con Título de la Aplicación
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);  //Quita Barra de Reloj y otras	
		
        super.onCreate(savedInstanceState, parametrosApp);
        setContentView(R.layout.activity_texto_biblico);
        
        this.parametrosApp = parametrosApp;
        this.classDestinoPreguntaActivity = classDestinoPreguntaActivity;
        
	     // Obtenemos el tema seleccionado desde la pantalla anterior
		capituloBibliaSeleccionado = (CapituloBiblia) this.getIntent().getSerializableExtra("capituloBibliaSeleccionado");
		// temaSeleccionado is dereferenced a few lines below, so the caller must always supply
		// this extra.
		temaSeleccionado = (Tema) this.getIntent().getSerializableExtra("temaSeleccionado");
    	seccion = (Integer) this.getIntent().getSerializableExtra("seccion");
    	vieneDeUnTest = (Integer) this.getIntent().getSerializableExtra("vieneDeUnTest");
    	
    	// The font buttons keep this between 9 and 30.
    	tamanoTexto = 15;  // Tamaño de fuente inicial del texto Bíblico
    	
	   	ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(this);
	   	if (configuracionActivityAcciones.isModoNocturno())
	   		isModoNocturno = true;
	    else
	    	isModoNocturno = false;
  	    
     	String nombreTema = temaSeleccionado.getTemaFormateado();
	   	
        leerFicheroBiblico = new LeerFicheroBiblico(this);
        // The passages depend on the section, the formatted topic name and the chapter together.
        textosBiblicos = leerFicheroBiblico.getTextosBiblicos(seccion,nombreTema,capituloBibliaSeleccionado);       
                
       
//     CARGAR LINEA DE TEXTOS SAGRADOS SUPERIOR
        LinearLayout linearLayoutRotuloTest = (LinearLayout) findViewById(com.base.testOpos.R.id.linearLayoutRotuloTest);

		CargarDatos cargarDatos = new CargarDatos(this, parametrosApp);
		// The title bar depends on screen width, section, orientation and night mode, so it is
		// drawn after isModoNocturno is set.
		UtilidadesRotulo.setTitulo(this, getAnchoPantalla(), linearLayoutRotuloTest, seccion, cargarDatos.getTitulo(), null, isOrientationPortrait(), isModoNocturno);
    	
        //Seccion del boton "Responder a las Preguntas"
    	botonRespondeALasPreguntas = (Button) findViewById(R.id.botonRespondeALasPreguntas);
    	
    	// The button image is looked up by a name derived from its label text.
    	int idDrawable = Utilidades.getIdDrawable(this, Utilidades.getNombreImagenBoton(getString(R.string.RespondeALasPreguntas))); 
    	botonRespondeALasPreguntas.setBackgroundResource(idDrawable);
		
		if (parametrosApp.isTextoBiblicoCorrespondeConPreguntas())
		{
			// Si no hay preguntas ocultamos el botón de "Responder a las Preguntas"
			if (capituloBibliaSeleccionado.getNumeroPreguntas() == 0)
			{
				// A chapter without questions has nothing to answer, so the button is hidden and
				// the chapter is marked complete right away.
				botonRespondeALasPreguntas.setVisibility(View.GONE);

				// Forzamos la actualización del estado del capítulo
				actualizarEstadoCapitulo();										
			}
			else
				botonRespondeALasPreguntas.setVisibility(View.VISIBLE);
				
		}
		else
			botonRespondeALasPreguntas.setVisibility(View.GONE);
		
		setListAdapter(newAdpt = new MyTextoBiblicoListAdapter(this, android.R.layout.simple_list_item_1, 
		textosBiblicos, tamanoTexto)
		);
		refrescarListado();


        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getListView().setOnItemClickListener(this);

        if (isModoNocturno)
        {
			UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.layoutContenido);
			UtilidadesNocturno.setTransparenciaDefecto(this.findViewById(R.id.buttonAumentarTexto), isModoNocturno);
			UtilidadesNocturno.setTransparenciaDefecto(this.findViewById(R.id.buttonDisminuirTexto), isModoNocturno);
			UtilidadesNocturno.setTransparenciaDefecto(this.findViewById(R.id.botonRespondeALasPreguntas), isModoNocturno);		
        }
    }
    
    
    
    /**
     * Writes the states to the database and mirrors them on the in-memory objects: 2 means
     * completed and 1 means in progress.
     */
    public void actualizarEstadoCapitulo()
    {
		TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
		CapitulosBibliaDAO capitulosBibliaDAO = new CapitulosBibliaDAO(this);

		// Actualizamos el estado del capítulo seleccionado (2 = completado)
		capitulosBibliaDAO.actualizarEstado(capituloBibliaSeleccionado, 2);
		// The chapter is stored as completed before the check below, so that check already counts
		// this chapter.
		capituloBibliaSeleccionado.setEstado(2);
		
		// Miramos si el tema tiene todos sus capítulos completados
		boolean todosCapitulosCompletados = capitulosBibliaDAO.isTodosLosCapitulosCompletados(temaSeleccionado);
		
		// A topic becomes completed only when all its chapters are; otherwise it is set back to in
		// progress.
		if (todosCapitulosCompletados)
		{
			// Se guarda el estado completado en el Tema
			temaDAO.actualizarEstado(temaSeleccionado, 2);
			temaSeleccionado.setEstado(2);
		}	
		else
		{
			// Se guarda el estado en progreso en el Tema
			temaDAO.actualizarEstado(temaSeleccionado, 1);
			temaSeleccionado.setEstado(1);
		}
    }

    private void refrescarListado()
    {
    	setListAdapter(newAdpt = new MyTextoBiblicoListAdapter(this, android.R.layout.simple_list_item_1, 
    			textosBiblicos, tamanoTexto)
    			);
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
	}


	public void onClickContestarPreguntas(View v)
	{
	
		// Only when not opened from a test does this start the question activity with the same
		// chapter, topic and section.
		if (vieneDeUnTest == null)
		{
	        Map<String, Serializable> parametros = new HashMap<String, Serializable>();
	        parametros.put("capituloBibliaSeleccionado", capituloBibliaSeleccionado);
	        parametros.put("temaSeleccionado", temaSeleccionado);
	        parametros.put("seccion", seccion);
	
	        // Se reenvía el parámetro interCargado a la actividad de preguntas
			Boolean interCargado = (Boolean) getIntent().getSerializableExtra("interCargado");
			parametros.put("interCargado", interCargado);
	
			cargarActivity(this, classDestinoPreguntaActivity, parametros, getString(R.string.CargandoPreguntas));
	        
		}
		
		// Runs on both paths, so coming from a test simply returns to it.
		finish();
	}
	


	public void onClickAumentarTexto(View v)
	{
		// At the limit the size stays at 30, but the list is still rebuilt.
		if (tamanoTexto < 30)
		{
			tamanoTexto++;
		}
		// The adapter fixes the size when it is built, so a new one is needed to show the change.
		refrescarListado();
	}
	
	public void onClickDisminuirTexto(View v)
	{
		// Stops at 9: pressing at 9 keeps 9.
		if (tamanoTexto > 9)
		{
			tamanoTexto--;
		}
		refrescarListado();
	}
    
}
