/*
 * Turns each CuatroTemas row into four slots, each a LinearLayout around a Button. getView
 * inflates a new row, applies night colours and calls establecerBotonTema for each slot whose
 * button the layout has. That method hides empty slots, shows either a theme image or the HTML
 * theme name, colours the slot by state and sends slot or button taps to the activity's
 * accederTema.
 */
package com.caldara.aprende.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;
import com.base.testOpos.util.UtilidadesRotulo;
import com.caldara.aprende.base.persistence.CuatroTemas;

import java.util.List;

public class MyEligeTemaListAdapter extends ArrayAdapter<CuatroTemas> implements AdapterView.OnItemClickListener {
	
	private MyEligeTemaActivity appContext = null;
	
	private List<CuatroTemas> lineaTemas = null;
	
	private int anchoPantalla;

	private boolean isModoNocturno;
	
	public MyEligeTemaListAdapter(MyEligeTemaActivity appContext, int textViewResourceId, List<CuatroTemas> lineaTemas, int anchoPantalla, boolean isModoNocturno) {
		super(appContext, textViewResourceId, lineaTemas);
		this.appContext = appContext;
		this.lineaTemas = lineaTemas;
		this.anchoPantalla = anchoPantalla;
		this.isModoNocturno = isModoNocturno;
	}
	 
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is ignored, so visibility,
		// backgrounds and listeners from another row can never carry over.
		View vi = inflater.inflate(R.layout.linea_elige_tema, null);

		if (isModoNocturno){
			UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, vi.findViewById(com.caldara.aprende.base.R.id.LinearLayout01));
		}	
		
		CuatroTemas temas = lineaTemas.get(position);

		LinearLayout lineaTema01 = (LinearLayout)vi.findViewById(com.caldara.aprende.base.R.id.espacioTema01);
		LinearLayout lineaTema02 = (LinearLayout)vi.findViewById(com.caldara.aprende.base.R.id.espacioTema02);
		LinearLayout lineaTema03 = (LinearLayout)vi.findViewById(com.caldara.aprende.base.R.id.espacioTema03);
		LinearLayout lineaTema04 = (LinearLayout)vi.findViewById(com.caldara.aprende.base.R.id.espacioTema04);

		Button botonTema01 = (Button)vi.findViewById(com.caldara.aprende.base.R.id.botonTema01);
		Button botonTema02 = (Button)vi.findViewById(com.caldara.aprende.base.R.id.botonTema02);
		Button botonTema03 = (Button)vi.findViewById(com.caldara.aprende.base.R.id.botonTema03);
		Button botonTema04 = (Button)vi.findViewById(com.caldara.aprende.base.R.id.botonTema04);
		
		// A button absent from the layout makes its slot skip setup entirely, keeping whatever
		// visibility the layout gives it.
		if (botonTema01 != null ){
			establecerBotonTema(temas.getTema01(), lineaTema01,  botonTema01);
		}	

		if (botonTema02 != null ){
			establecerBotonTema(temas.getTema02(), lineaTema02,  botonTema02);
		}

		if (botonTema03 != null ){
			establecerBotonTema(temas.getTema03(), lineaTema03,  botonTema03);
		}

		if (botonTema04 != null ){
			establecerBotonTema(temas.getTema04(), lineaTema04,  botonTema04);
		}

		return vi;
	}
	
	private void establecerBotonTema(final Tema tema,LinearLayout lineaTema, Button botonTema){
		// The slot starts hidden and is shown only when it has a theme, so the null tail slots of
		// the last partial row stay gone.
		lineaTema.setVisibility(View.GONE);
		if (tema != null){

			if(isModoNocturno){
				UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, lineaTema);
			}
			
			lineaTema.setVisibility(View.VISIBLE);
			botonTema.setTextColor(Color.BLACK);
			
			// The image is looked up as "elige_tema_" plus a name derived from the theme text; a
			// positive id means a drawable exists and the text is blanked, otherwise the HTML name
			// is shown with no background.
			String nombreTema = UtilidadesRotulo.getRutaImagenRotuloTema(tema.getTema());
			int resourceImagen = Utilidades.getIdDrawable(appContext, "elige_tema_" + nombreTema);				
			if (resourceImagen > 0){
				botonTema.setText("");
				botonTema.setBackgroundResource(resourceImagen);
			}else{	
				botonTema.setText(Html.fromHtml(tema.getTema()));			
				botonTema.setBackgroundResource(0); 
			}
			
			// Code 0 gets the green circle and 1 the yellow one, and every other code, not only 2,
			// gets the red one.
			if (tema.getEstado()==0){
				lineaTema.setBackgroundResource(com.caldara.aprende.base.R.drawable.botton_circulo_verde);    
	        }else if(tema.getEstado()==1){
	        	lineaTema.setBackgroundResource(com.caldara.aprende.base.R.drawable.botton_circulo_amarillo);
	        }else{
	        	lineaTema.setBackgroundResource(com.caldara.aprende.base.R.drawable.botton_circulo_rojo);
	        }
			
			
			// Both the slot and its button get the same listener, so a tap on the padding around
			// the button also opens the theme.
			lineaTema.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					appContext.accederTema(tema);	
				}
			});
			
			botonTema.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					appContext.accederTema(tema);	
				}
			});
		}
	}
	
	public void onItemClick(AdapterView<?> item, View view, int position, long id) {
	}

}
