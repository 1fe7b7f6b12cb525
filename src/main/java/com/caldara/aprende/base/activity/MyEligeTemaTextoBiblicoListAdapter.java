/*
 * Turns each DosTemasTextosBiblicos row into an optional section heading above two theme buttons.
 * getView reuses convertView when it gets one, and shows the heading only when the row's first
 * theme has id 1 or 40, naming it Old or New Testament from that theme's section.
 * establecerBotonTema fills or hides each button and sends taps to the activity's accederTema.
 */
package com.caldara.aprende.base.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesRotulo;
import com.caldara.aprende.base.R;
import com.caldara.aprende.base.persistence.DosTemasTextosBiblicos;
import com.caldara.aprende.base.persistence.TemaTextoBiblico;
import com.caldara.aprende.base.util.ConstantesFijasBiblia;

import java.util.List;

public class MyEligeTemaTextoBiblicoListAdapter extends ArrayAdapter<DosTemasTextosBiblicos> implements AdapterView.OnItemClickListener {
	
	private MyEligeTemaTextoBiblicoActivity appContext = null;
	
	private List<DosTemasTextosBiblicos> lineaTemas = null;
	
	private int anchoPantalla;

	public MyEligeTemaTextoBiblicoListAdapter(MyEligeTemaTextoBiblicoActivity appContext, int textViewResourceId, List<DosTemasTextosBiblicos> lineaTemas, int anchoPantalla) {
		super(appContext, textViewResourceId, lineaTemas);
		this.appContext = appContext;
		this.lineaTemas = lineaTemas;
		this.anchoPantalla = anchoPantalla;
	}
	 
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views keep their earlier state, so the heading and both buttons get their
		// visibility set on every call.
		View vi = convertView;
		if (vi == null){
			LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.linea_elige_tema_texto_biblico, null);
		}
		
		TextView seccionTextoBiblico = (TextView)vi.findViewById(R.id.textoNombreSeccion);
		seccionTextoBiblico.setVisibility(View.VISIBLE);
		
		DosTemasTextosBiblicos temas = lineaTemas.get(position);
		
		String nombreSeccion = null;
		// getTema01 is read without a null check, which holds because tratarTemasBiblicos always
		// fills the first slot of a row.
		if (temas.getTema01().getIdTemaTextoBiblico() == 1 || temas.getTema01().getIdTemaTextoBiblico() == 40){
			seccionTextoBiblico.setVisibility(View.VISIBLE);
			
			if (temas.getTema01().getIdSeccion() == ConstantesFijasBiblia.SECCION_ANTIGUO_TESTAMENTO){
				nombreSeccion = appContext.getString(R.string.antiguo_testamento);
			}else{
				nombreSeccion = appContext.getString(R.string.nuevo_testamento);
			}
			seccionTextoBiblico.setText(nombreSeccion);
			
			// A heading image derived from the section name replaces the plain background only
			// when a matching drawable id is found.
			int resource = Utilidades.getIdDrawable(appContext, UtilidadesRotulo.getRutaImagenRotuloTema(nombreSeccion));							
			
			if (resource > 0){
				seccionTextoBiblico.setBackgroundResource(resource);							
			}
			
		}else{
			seccionTextoBiblico.setVisibility(View.GONE);
		}

		Button botonTema01 = (Button)vi.findViewById(R.id.botonTema01);
		Button botonTema02 = (Button)vi.findViewById(R.id.botonTema02);

		establecerBotonTema(temas.getTema01(), botonTema01);	
		establecerBotonTema(temas.getTema02(), botonTema02);

		return vi;
	}
	
	private void establecerBotonTema(final TemaTextoBiblico temaBiblico, Button botonTema){
		if (temaBiblico != null){
			botonTema.setText(Html.fromHtml(temaBiblico.getNombre()));			
			botonTema.setVisibility(View.VISIBLE);
			
			// The book icon is sized to a tenth of the screen width, for example 108 on a screen
			// 1080 wide.
			Utilidades.setBotonConImagenAlaIzquierda(botonTema, Utilidades.getDrawable(appContext, "icono_libro_biblia"), anchoPantalla / 10);
		}else{
			botonTema.setVisibility(View.GONE);
		}
		
		// The listener is replaced on each bind, so a recycled button never opens the theme of the
		// row it showed before.
		botonTema.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				appContext.accederTema(temaBiblico);	
			}
		});
	}
	
	public void onItemClick(AdapterView<?> item, View view, int position, long id) {
	}

}
