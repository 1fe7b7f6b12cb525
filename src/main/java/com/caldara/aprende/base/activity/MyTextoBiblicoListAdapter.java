/*
 * Renders each passage string as HTML in a TextView, at the font size fixed when the adapter was
 * built, on alternating row colors. Because the size cannot change afterwards, the activity builds
 * a new adapter to resize the text.
 */
package com.caldara.aprende.base.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caldara.aprende.base.R;

import java.util.List;

public class MyTextoBiblicoListAdapter extends ArrayAdapter<String> implements AdapterView.OnItemClickListener
{
    private MyTextoBiblicoActivity appContext = null;
    private List<String> textosBiblicos = null;
    private int tamanoTexto;
    
    public MyTextoBiblicoListAdapter(MyTextoBiblicoActivity context, int layoutId, List<String> textosBiblicos, int tamanoTexto) 
    {
    	super(context , layoutId,textosBiblicos);
        appContext = context;
        this.textosBiblicos = textosBiblicos;
        this.tamanoTexto = tamanoTexto;
    }

    @Override
    public View getView(int position, View reusableView, ViewGroup parent) 
    {
        // Si es null se infla el layout
        if (reusableView == null) 
        {
            LayoutInflater li = (LayoutInflater)appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated only when no recycled view is offered.
            reusableView = li.inflate(R.layout.linea_texto_biblico, null);
        }
        
       	TextView textoBiblico = (TextView) reusableView.findViewById(R.id.textoBiblico);
       	// Passages may contain HTML markup, which fromHtml turns into styled text.
       	textoBiblico.setText(Html.fromHtml(textosBiblicos.get(position)));
       	textoBiblico.setTextSize(tamanoTexto);  // Tamaño de fuente del texto Bíblico

//      Fondo de líneas alterno
       	if (position % 2 == 0)
       	{
       		// The default color of the state list is applied to every row; no pressed or selected
       		// state is used.
       		reusableView.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_texto_biblico01).getDefaultColor());
       	}
       	else
       	{
       		reusableView.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_texto_biblico02).getDefaultColor());
       	}
    	
        return reusableView;
    }
    
    
	/**
	 * Row taps are not handled; the list is for reading only.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
	}
	
}
