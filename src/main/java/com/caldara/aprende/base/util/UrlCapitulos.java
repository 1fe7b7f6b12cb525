package com.caldara.aprende.base.util;

import android.content.Context;

import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.util.ParametrosApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Clase que almacena, para cada uno de los Libros, el Numero máximo de capítulos
 * Asimismo incluye un mapeo, de modo que a partir de un tema y el número del capítulo genera 
 * la URL donde está contenido
 *
 */
public class UrlCapitulos {
	
	/**
	 *  Array con los distintos prefijos, necesarios porque se agotan los valores para ordenar los ID 
	 */
	private String[] prefijos={"0","1","2","3","4","5","6","7","8","9",
			"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U",
			"V","W","X","Y","Z",
			"10","11"};
	
	/** Mapeo que sirve para indicar el último capítulo de cada tema */
	private int[] capitulos={-1,50,40,27,36,  
			34,24,21,31,24,  
			22,25,66,52,48,  
			14,4,9,1,4,   
			7,3,3,3,2,   
			14,3,150,42,31,  
			4,8,12,5,10,   
			12,29,36,10,13,  
			6,16,14,16,15,
			19,51,5,1,3, 
			28,16,24,21,28, 
			16,16,13,6,6,
			4,4,5,3,6,
			4,3,1,13,5,
			5,3,5,1,1,
			1,22};
	
	/** Array que contiene los valores numéricos: tanto letras como números */
	private char[] valores = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
			'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
			'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
	
	/** Cursor para los prefijos */
	private int cursorPrefijo;
	/** Cursor que dice la posición por dónde vamos en el array de valores */
	private int cursorValores;
	
	/** Se utiliza para saber cuales temas tienen página al lado de la palabra "cap." 
	 * así añadas +1 al cursor de valores. Es que sinó la numeración se va corriendo 1 punto hacia abajo
	 * y cuando quieres acceder a un capítulo, te da el anterior. */
	private Set<Integer> temasConPagina;
	
	
	
	/** Mapa que almacena los distintos temas: "tema-capítulo" -> sufijo de la URL */
	private Map<String,String> mapa;
	
	private String prefijoURL = "http://www.vatican.va/archive/ESL0506/__P";
	private String sufijoURL = ".HTM";
	
	private Context context;
	
	/**  Cuando se quiere utilizar, indicamos el último tema a mapear */
	public UrlCapitulos(Context context, int ultimoTema, ParametrosApp parametrosApp) {
		this.context=context;
		//Cargamos los valores
		cursorPrefijo = 0;
		// Starts at 1, and theme 1 is in temasConPagina, so chapter 1 of theme 1 gets valores[2],
		// suffix "2".
		cursorValores = 1;
		
		temasConPagina = new HashSet<>();
		temasConPagina.add(1);
		temasConPagina.add(2);
		temasConPagina.add(3);		
		temasConPagina.add(4);
		
		temasConPagina.add(5);
		temasConPagina.add(6);
		temasConPagina.add(7);
		temasConPagina.add(8);
		
		temasConPagina.add(10);
		temasConPagina.add(12);
		
		mapa = new HashMap<String,String>();
		// Starts at 1 because index 0 of capitulos is a placeholder. Themes 1 up to
		// ultimoTema are mapped, but never more than capitulos.length - 1.
		int i=1;
		while (i<capitulos.length) {
			if(i<=ultimoTema){
				escribirEnMapa(i, capitulos[i]);
			}
			i++;
		}
	}

	/** Devuelve la URL para ir al capítulo dado, del tema pasado */
	public String getURLCapitulo(int tema, int capitulo) {
		// Keys have the form "tema-capitulo". An unmapped pair, such as a theme above
		// ultimoTema, puts the text "null" into the URL.
		String key = tema + "-" + capitulo;
		return prefijoURL + mapa.get(key) + sufijoURL;
	}

	private void escribirEnMapa(int tema, int numeroCapitulos) {
		// A theme in this set skips one value before its first chapter.
		if (temasConPagina.contains(tema))
			cursorValores += 1;

		for (int i = 1; i <= numeroCapitulos; i++) {

			// Wraps after 'Z' (index 35): the value returns to '0' and the prefix advances. For
			// example, cursor 36 becomes 0 with prefix 1, giving suffix "10". Only 38 prefixes
			// exist, which caps how many chapters can be mapped.
			if (cursorValores >= valores.length) {
				cursorValores -= valores.length;
				cursorPrefijo += 1;
			}

			// Como el tema 12 tiene el capítulo 41 repetido, para evitar añadir
			// 1 y asi redundar, tiene que añadir 2, porque sino se para un paso
			// antes y al llegar al tema 13 se descorre
			if (tema == 12 && i == 41)
				cursorValores += 2;

			// Lo mismo con el 13 y el capítulo 43
			if (tema == 13 && i == 43)
				cursorValores += 2;

			// Skips one value before chapter 28 of theme 28.
			if (tema == 28 && i == 28)
				cursorValores += 1;

			// With prefix 0 the suffix is the single character alone, with no leading "0".
			if (cursorPrefijo == 0) {
				mapa.put("" + tema + "-" + i, "" + valores[cursorValores]);
			} else {
				mapa.put("" + tema + "-" + i,
						prefijos[cursorPrefijo] + valores[cursorValores]);
			}

			// Every chapter consumes one value, so all later suffixes depend on this order.
			// Changing capitulos, temasConPagina or any skip shifts every following URL.
			cursorValores += 1;
		}
	}
	
	/** Se utiliza para comprobar que funciona todo correctamente, Mapea los capítulos a números */
	protected void imprimeMapa(ParametrosApp parametrosApp){
		
		// Prints each mapped key with its theme name from TemaDAO, for checking the mapping by
		// hand.
		Map<?, ?> mapaResultado = new TemaDAO(context, parametrosApp).getMapaTemas();
		
		for(Map.Entry<String, String> m:mapa.entrySet()){  
			  
			System.out.println(mapaResultado.get(Integer.valueOf(m.getKey().split("-")[0]))+
					" capítulo "+m.getKey().split("-")[1]+" : "+m.getValue());
		
	}
	}
	
}
