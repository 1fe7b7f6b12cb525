package com.base.testOpos.activity.juegos;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UtilidadesImagenesCaracter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chapter's questions as one list, answered in any order like a paper exam. It shows how many
 * are still unanswered.
 */
public class MySimularExamenListadoActivity extends MyJuegoBase {

	private Class<?> classDestinoExternoActivity;
	private Map<Integer, Tema> mapaTemas;
	private TextView textPreguntasEnBlanco;
	private boolean habilitarElementos = true;

	/** Not the framework override: the app's screen calls it with the screen that shows a chapter's text. */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoExternoActivity) {
		super.onCreate(savedInstanceState, parametrosApp, new ArrayList<PersonajeJuego>(), null, R.layout.activity_simular_examen_listado);
		this.classDestinoExternoActivity = classDestinoExternoActivity;
		if (parametrosApp.isTieneCategoriaTemas()) {
			mapaTemas = temaDAO.getMapaTemas();
		}
		textPreguntasEnBlanco = (TextView) findViewById(R.id.textPreguntasEnBlanco);

		List<String> rotulos = new ArrayList<String>();
		for (Pregunta preguntaListado : listaPreguntas) {
			rotulos.add(generarRotulo(preguntaListado));
		}
		UtilidadesImagenesCaracter utilidadesImagenesCaracter = new UtilidadesImagenesCaracter(this, rotulos, getAnchoPantalla(), isModoNocturno,
				UtilidadesImagenesCaracter.TIPOCONTENTEDOR_GRANDE);
		((ListView) findViewById(android.R.id.list)).setAdapter(new MySimularExamenListadoListAdapter(this, android.R.layout.simple_list_item_1,
				listaPreguntas, mapaTemas, parametrosApp, seccion, temaSeleccionado, utilidadesImagenesCaracter, getAnchoPantalla(), getAltoPantalla(),
				isOrientationPortrait, isModoNocturno));
		refrescarNumeroPreguntasEnBlanco();
	}

	public Examen getExamen() {
		return examen;
	}

	public boolean isHabilitarElementos() {
		return habilitarElementos;
	}

	@Override
	public void setEnabledElements(boolean enabled) {
		habilitarElementos = enabled;
	}

	public void refrescarNumeroPreguntasEnBlanco() {
		int enBlanco = 0;
		for (Pregunta preguntaListado : listaPreguntas) {
			if (!examen.isPreguntaContestada(preguntaListado.getIdPregunta())) {
				enBlanco++;
			}
		}
		textPreguntasEnBlanco.setText(getString(R.string.PreguntasEnBlanco) + ": " + enBlanco);
	}

	/** As on the question screen: for the Bible apps whose text matches the questions. */
	public boolean isVisibleButtonVerTextoEnCapitulo() {
		return parametrosApp.getTipoAplicacion() == 8 && parametrosApp.isTextoBiblicoCorrespondeConPreguntas();
	}

	/** Opens the text of the question's chapter, as coming from a test. */
	public void onClickButtonVerTextoEnCapitulo(Pregunta preguntaListado) {
		Map<String, Serializable> parametros = new HashMap<String, Serializable>();
		for (CapituloBiblia capitulo : new CapitulosBibliaDAO(this).getListCapitulosBiblia(preguntaListado.getTema())) {
			if (capitulo.getCapitulo() == preguntaListado.getNumFichero()) {
				parametros.put("capituloBibliaSeleccionado", capitulo);
			}
		}
		parametros.put("temaSeleccionado", temaDAO.getTema(preguntaListado.getTema()));
		parametros.put("seccion", seccion);
		parametros.put("vieneDeUnTest", 1);
		cargarActivity(this, classDestinoExternoActivity, parametros, getString(R.string.cargando));
	}

	/** The header over a question: its topic, for the apps that group questions by topic. */
	public String generarRotulo(Pregunta preguntaListado) {
		if (mapaTemas != null && mapaTemas.get(preguntaListado.getTema()) != null) {
			return getString(R.string.Tema) + ": '" + mapaTemas.get(preguntaListado.getTema()).getTema() + "'";
		}
		return "";
	}

	/** Ends the exam: no answer can be marked after it. */
	@Override
	public void terminar() {
		examen.setTerminado(true);
		setEnabledElements(false);
	}
}
