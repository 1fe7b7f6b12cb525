/*
 * Lays out Boton items as real buttons, with one per row in portrait and two per row in landscape.
 * getCount and getView share the pairing rule: in landscape, row r shows items 2r and 2r+1, and
 * the count rounds up so that an odd last item gets a row of its own. Each button shown gets a
 * background drawable named after its label, or a text-and-icon fallback. Its click is forwarded
 * to the activity's onBotonClick.
 */
package com.caldara.aprende.base.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.base.testOpos.persistence.Boton;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;
import com.caldara.aprende.base.R;

import java.util.List;

public class MyEligeTipoTestListAdapter extends ArrayAdapter<Boton>
{
    /**
     * Typed as the concrete activity so that button clicks can call its onBotonClick directly.
     */
    private MyEligeTipoTestActivity appContext = null;
    private List<Boton> botones = null;
    private boolean isOrientationPortrait,isModoNocturno;

    public MyEligeTipoTestListAdapter(MyEligeTipoTestActivity context, int layoutId, List<Boton> botones, boolean isOrientationPortrait, boolean isModoNocturno) 
    {
    	super(context , layoutId,botones);
        appContext = context;
        this.botones = botones;
    	this.isOrientationPortrait = isOrientationPortrait;
    	this.isModoNocturno = isModoNocturno;
        
    }

    @Override
    public View getView(int position, View reusableView, ViewGroup parent) 
    {
        // A recycled row is reused as is; a new one is inflated only when none is offered.
        if(reusableView == null) 
        {
            LayoutInflater li = (LayoutInflater)appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            reusableView = li.inflate(R.layout.linea_elige_tipo_test, null);
        }
        
        if (!isOrientationPortrait)
    	{
			// Turns the row index into the index of its first item; row 1 in landscape shows items
			// 2 and 3.
			position = position * 2; // Se multiplica por dos porque en landscape se cargan dos por línea
    	}
        
        // Carga el Botón		
        Button button = (Button) reusableView.findViewById(R.id.buttonTestA); 
        rellenarBoton(botones.get(position),button);
        
        // Si es Landscape carga dos botones
    	if (!isOrientationPortrait)
    	{
            button = (Button) reusableView.findViewById(R.id.buttonTestB); 
            // Hidden first, so a recycled row that earlier showed two buttons does not keep a
            // stale second one.
            button.setVisibility(View.GONE);
            
            // With three buttons in landscape, row 1 gets position 2, 3 is not below 3, and the
            // second button stays hidden.
            if (position+1 < botones.size())
            {
            	rellenarBoton(botones.get(position+1),button);
            }
    	}

		return reusableView;
    }
    
	private void rellenarBoton(final Boton boton, Button button)
	{
	    String nombreImagenBoton = Utilidades.getNombreImagenBoton(boton.getNombre());
	    int idDrawable = Utilidades.getIdDrawable(appContext, nombreImagenBoton); 
	    
	    if (idDrawable > 0)
	    {
	    	button.setBackgroundResource(idDrawable);
	    }
	    else
	    {
			System.out.println("Nombre: " + nombreImagenBoton);

	    	// With no matching drawable, a generic icon is sized by a twelfth of the screen width
	    	// (90 for 1080 pixels), and the label is shown as bold italic text.
	    	Utilidades.setBotonConImagenAlaIzquierda(button, Utilidades.getDrawable(appContext,"icono_test"),Utilidades.getScreenTam(appContext).widthPixels/12);
	    	button.setText(boton.getNombre());
	    	button.setTypeface(null, Typeface.BOLD_ITALIC);
	    }
	    
	    // Made visible again because the second button of the row may have been hidden in getView.
	    button.setVisibility(View.VISIBLE);
	    UtilidadesNocturno.setTransparenciaMenor(button, isModoNocturno);	
	    
        // Al hacer clic, avisa a la actividad del botón pulsado
	    button.setOnClickListener(new View.OnClickListener()
	    {
	        @Override
	        public void onClick(View view) 
	        {
	            appContext.onBotonClick(boton);
	        }
	   });

	}
	
    @Override
    public int getCount()
    {
    	if (isOrientationPortrait)
    	{
    		return botones.size();
    	}
    	else
    	{
    		// Rounds up, so that three buttons give two rows and four also give two.
    		if (botones.size()%2 == 0)
    			return botones.size()/2;
    		else
    			return botones.size()/2 + 1;
    	}
    	
    }  
    
}
