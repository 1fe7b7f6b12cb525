package com.caldara.aprende.base.util;

import android.content.Context;

import com.base.testOpos.persistence.CapituloBiblia;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LeerFicheroBiblico {
	
	private Context context;
	
	public LeerFicheroBiblico(Context context) {
		this.context = context;
	}

	/**
	 * Builds the asset path datos/<testament>/<carpeta>/testNN.txt. Chapter 7 gives test07.txt,
	 * chapter 12 gives test12.txt, and chapter 105 gives test105.txt.
	 */
	public List<String> getTextosBiblicos(int idSeccion, String carpetaCapitulos, CapituloBiblia capituloBiblia){
		String rutaFichero;
		
		if(idSeccion==ConstantesFijasBiblia.SECCION_ANTIGUO_TESTAMENTO){
			rutaFichero="Antiguo Testamento";
		}else{
			rutaFichero="Nuevo Testamento";
		}
		
		rutaFichero="datos/"+rutaFichero+"/"+carpetaCapitulos+"/";
		
		
		if(capituloBiblia.getCapitulo()<10){
			rutaFichero+="test0"+capituloBiblia.getCapitulo()+".txt";
		}else{
			rutaFichero+="test"+capituloBiblia.getCapitulo()+".txt";
		}
		
		return getTexto(rutaFichero);
	}
	
	
	/**
	 * Reads UTF-8 lines from the app assets and drops blank ones. Any error is printed and the lines
	 * read so far are returned, so a missing file gives an empty list.
	 */
	public List<String> getTexto(String pathToFile) {

		List<String> salida = new ArrayList<String>();

		try {
			// abrimos el fichero
			InputStream fraw = context.getAssets().open(pathToFile);

			BufferedReader brin = new BufferedReader(new InputStreamReader(fraw, StandardCharsets.UTF_8));

			String linea = null;
			while ((linea = brin.readLine()) != null) {
				if(!linea.trim().equals("")){
					salida.add(linea);
				}
				
			}
			brin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return salida;
	}
	
}
