/*
 * Builds one list row per question of a simulated exam. Each row shows the numbered question text,
 * an optional bold second text, images or an image gallery, a header label, and up to four answer
 * buttons A to D. The marked answer lives in the activity's exam object: rows read it when they
 * are built and write it when an answer button is clicked. On screen, a red text colour marks a
 * button, and the click handlers test for red to decide whether to mark or unmark. Every mark or
 * unmark also asks the activity to refresh its count of blank questions.
 */
package com.base.testOpos.activity.juegos;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesImagenesCaracter;
import com.base.testOpos.util.UtilidadesNocturno;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answer input goes through the per-button listeners attached in getView, not through list item
 * clicks.
 */
public class MySimularExamenListadoListAdapter extends ArrayAdapter<Pregunta> implements AdapterView.OnItemClickListener {

	private MySimularExamenListadoActivity appContext = null;
	private List<Pregunta> preguntas = null;

	private CargarImagen cargarImagen;
	
	private ParametrosApp parametrosApp;
	/**
	 * Overwritten at the start of every getView call with the current question's theme, so the
	 * constructor value only matters until the first row is built. setRespuesta reads this shared
	 * field, so it must be called after getView has set it for that row.
	 */
	private Tema tema;
    private Integer seccion;
    private Map<Integer, Tema> mapaTemas;
    private UtilidadesImagenesCaracter utilidadesImagenesCaracter;
	private int anchoPantalla;
	private int altoPantalla;
	private boolean isOrientationPortrait;
    private boolean isModoNocturno;
    protected PantallaTestUtilities pantallaTestUtilities;

	public MySimularExamenListadoListAdapter(MySimularExamenListadoActivity appContext, int textViewResourceId, List<Pregunta> preguntas, Map<Integer, Tema> mapaTemas, ParametrosApp parametrosApp, Integer seccion, Tema tema, UtilidadesImagenesCaracter utilidadesImagenesCaracter, int anchoPantalla, int altoPantalla, boolean isOrientationPortrait, boolean isModoNocturno) {
		super(appContext, textViewResourceId, preguntas);

		this.appContext = appContext;
		this.preguntas = preguntas;
    	this.mapaTemas = mapaTemas;
		this.parametrosApp = parametrosApp;
		this.seccion=seccion;
		this.tema=tema;
		this.utilidadesImagenesCaracter = utilidadesImagenesCaracter;
		this.anchoPantalla = anchoPantalla;
		this.altoPantalla = altoPantalla;
		this.isOrientationPortrait = isOrientationPortrait;
		this.isModoNocturno = isModoNocturno;

		cargarImagen = new CargarImagen(appContext, parametrosApp);
		pantallaTestUtilities = new PantallaTestUtilities(appContext, parametrosApp);
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Pregunta pregunta = preguntas.get(position);
        // A theme id of -1, or a missing theme map, gives no theme. An id absent from the map also
        // yields null through Map.get.
        if (pregunta.getTema().intValue() != -1 && this.mapaTemas != null) {
            tema = this.mapaTemas.get(pregunta.getTema());
        } else {
            tema = null;
        }


		View row;
		LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		if(this.tema==null) {
			// A new row is inflated on every call and convertView is not reused, so a row's marked
			// state comes only from the exam object, never from an earlier row.
			row = inflater.inflate(R.layout.linea_simular_examen_listado, null);
		}else {
            row = inflater.inflate(R.layout.linea_simular_examen_listado, null);
        }

        //Si el parámetro está a TRUE establece el efecto nocturno
        if (isModoNocturno) {
            // The night colours go on the row container and both question buttons before any text
            // or image is placed on them.
            UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, row, R.id.LinearLayout01);
            UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, row, R.id.buttonPregunta);
            UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, row, R.id.buttonPregunta2);
        }

		Button buttonPregunta = (Button) row.findViewById(R.id.buttonPregunta);
		Button buttonPregunta2 = (Button) row.findViewById(R.id.buttonPregunta2);

		// Rows are numbered from one, so position 0 is shown as "1) " followed by the question
		// text.
		int numero = (position + 1);
		// The second text goes on its own button only when it is not empty. It is prefixed with an
		// HTML line break and wrapped in bold.
		if(pregunta.getPregunta2().equals("")){
			Utilidades.setTextoFormateado(buttonPregunta, numero + ") " + pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
		}else{
			Utilidades.setTextoFormateado(buttonPregunta, numero + ") " + pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
			Utilidades.setTextoFormateado(buttonPregunta2, "<br>" + "<b>" + pregunta.getPregunta2() + "</b>", parametrosApp.isPrimeraLetraEnMayusculas());
		}
		buttonPregunta.setVisibility(View.VISIBLE);

		// A comma in the image field means several images, which are shown in the row's gallery.
		// Otherwise the single image is loaded onto the question button.
		if(pregunta.getImagen().contains(",")){
			pantallaTestUtilities.habilitarGaleriaImagenes(pregunta.getImagen(), (Gallery) row.findViewById(R.id.galeriaImagenes), anchoPantalla);
		}else{
			cargarImagen.cargarImagen(buttonPregunta, pregunta.getImagen(), anchoPantalla, isModoNocturno);
		}

		// The second image is always passed to the loader, whatever the first image field held.
		cargarImagen.cargarImagen(buttonPregunta2, pregunta.getImagen2(), anchoPantalla, isModoNocturno);

		final Button buttonA = (Button) row.findViewById(R.id.buttonA);
		final Button buttonB = (Button) row.findViewById(R.id.buttonB);
		final Button buttonC = (Button) row.findViewById(R.id.buttonC);
		final Button buttonD = (Button) row.findViewById(R.id.buttonD);

		final TextView textButtonA = (TextView) row.findViewById(R.id.textButtonA);
		final TextView textButtonB = (TextView) row.findViewById(R.id.textButtonB);
		final TextView textButtonC = (TextView) row.findViewById(R.id.textButtonC);
		final TextView textButtonD = (TextView) row.findViewById(R.id.textButtonD);


		// Each listener first checks isHabilitarElementos on the activity, so clicks do nothing
		// while the activity has elements disabled. The handler updates the exam before the scale
		// animation starts on the clicked button.
		buttonA.setOnClickListener(new View.OnClickListener() {  
			public void onClick(View v) {
                if (appContext.isHabilitarElementos()) {
                    onClickButtonA(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
                    aplicarEfectoAumentantivo(buttonA);
                }
            }
        });
        View.OnClickListener listenerB = new View.OnClickListener() {
            public void onClick(View v) {
                if (appContext.isHabilitarElementos()) {
                    onClickButtonB(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
                    aplicarEfectoAumentantivo(buttonB);
                }
            }
        };
        buttonB.setOnClickListener(listenerB);
        View.OnClickListener listenerC = new View.OnClickListener() {
            public void onClick(View v) {
                if (appContext.isHabilitarElementos()) {
                    onClickButtonC(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
                    aplicarEfectoAumentantivo(buttonC);
                }
            }
        };
        buttonC.setOnClickListener(listenerC);
        View.OnClickListener listenerD = new View.OnClickListener() {
            public void onClick(View v) {
                if (appContext.isHabilitarElementos()) {
                    onClickButtonD(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
                    aplicarEfectoAumentantivo(buttonD);
                }
            }
        };
        buttonD.setOnClickListener(listenerD);

		//Textos de las respuestas a los que se aplica el tamaño de letra
        List<TextView> listaTextos = new ArrayList<TextView>();
        // The answer text views may be missing from the layout, so only the ones found are added.
        // The buttons are added without a null check.
        if(textButtonA != null) listaTextos.add(textButtonA);
        if(textButtonB != null) listaTextos.add(textButtonB);
        if(textButtonC != null) listaTextos.add(textButtonC);
        if(textButtonD != null) listaTextos.add(textButtonD);

		//Botones de pregunta y respuestas a los que se aplica el tamaño de letra
		List<Button> listaBotones = new ArrayList<Button>();
		listaBotones.add(buttonPregunta);
		listaBotones.add(buttonPregunta2);
		listaBotones.add(buttonA);
		listaBotones.add(buttonB);
		listaBotones.add(buttonC);
		listaBotones.add(buttonD);

		// The activity applies its current font size to all the collected answer texts and
		// buttons.
		appContext.setEstablecerTamanoLetra(listaTextos, listaBotones);


		//Establecer el rótulo con el número de pregunta
		setEncabezadoPregunta(row, pregunta);

		//Establecer las respuestas en los botones
		setRespuesta(buttonA, textButtonA, pregunta.getRespuestasPosibles()[0], "A", pregunta.getIdPregunta());
		// Answer A always reads index 0, so the array needs at least one entry. B to D are filled
		// only when the array is long enough: a length of 3 fills A, B and C.
		if(pregunta.getRespuestasPosibles().length > 1)setRespuesta(buttonB, textButtonB, pregunta.getRespuestasPosibles()[1], "B", pregunta.getIdPregunta());
		if(pregunta.getRespuestasPosibles().length > 2)setRespuesta(buttonC, textButtonC, pregunta.getRespuestasPosibles()[2], "C", pregunta.getIdPregunta());
		if(pregunta.getRespuestasPosibles().length > 3)setRespuesta(buttonD, textButtonD, pregunta.getRespuestasPosibles()[3], "D", pregunta.getIdPregunta());


		Button buttonVerTexto = (Button) row.findViewById(R.id.buttonVerTextoEnCapitulo);
		if(appContext.isVisibleButtonVerTextoEnCapitulo()) {

			buttonVerTexto.setVisibility(View.VISIBLE);

			// If a drawable is named after the "see text in chapter" label, it replaces the
			// button's text. Otherwise a generic icon sized to the screen is used.
			int idDrawable = Utilidades.getIdDrawable(appContext, Utilidades.getNombreImagenBoton(appContext.getString(R.string.verTextoEnCapitulo)));
			if(idDrawable > 0) {
				buttonVerTexto.setBackgroundResource(idDrawable);
				buttonVerTexto.setText("");
			}else {
				Utilidades.setIconoTest(appContext, buttonVerTexto, anchoPantalla, altoPantalla, isModoNocturno);
			}


			buttonVerTexto.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					appContext.onClickButtonVerTextoEnCapitulo(pregunta);

				}
			});
		}else {
			buttonVerTexto.setVisibility(View.GONE);
		}


		return row;
	}


	/**
	 * Lays out one answer, then applies its marked state. The order matters because the layout
	 * step resets the background to the "_activa" image, which would cover a mark applied earlier.
	 * A null answer is hidden by the layout step and gets no mark.
	 */
	protected void setRespuesta(Button button, TextView textButton, String respuesta, String letraRespuesta, int idPregunta) {

		// Mostrar la imagen de fondo (a, b, c, d) correspondiente y quitar el texto
		pantallaTestUtilities.setRespuesta(button, textButton, respuesta, letraRespuesta, tema, anchoPantalla, isOrientationPortrait, isModoNocturno);

		// Marcar cada respuesta que se haya marcado en el test
		if (respuesta != null) {
			// The check matches on both the question id and the answer text, so a button is marked
			// only if its own text is the one stored for that question.
			if (appContext.getExamen().isRespuestaMarcada(idPregunta, respuesta)) {
				setBotonMarcado(button, textButton, letraRespuesta);
			}else {
				setBotonDesmarcado(button, textButton, letraRespuesta);
			}

		}

		//Si el parámetro está a TRUE establece el efecto nocturno
		UtilidadesNocturno.setTransparenciaDefecto(button, isModoNocturno);

	}


	/**
	 * Toggles answer A. If the button is red, the stored answer is cleared with null and A is
	 * unmarked. Otherwise A's text is stored and A is marked. B to D are then unmarked, so at most
	 * one button in the row stays red.
	 */
	public void onClickButtonA(Button buttonA, Button buttonB, Button buttonC, Button buttonD, TextView textButtonA, TextView textButtonB, TextView textButtonC, TextView textButtonD, Pregunta pregunta) {

		// Marcar cada respuesta que se haya marcado en el test
		if (buttonA.getTextColors().getDefaultColor() == Color.RED) { //Si está marcada, desmarques
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonA, textButtonA, "a");
		}else {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaA(), true);
			setBotonMarcado(buttonA, textButtonA, "a");
		}

		// Al marcar una respuesta desmarca las otras
		setBotonDesmarcado(buttonB, textButtonB, "b");
		setBotonDesmarcado(buttonC, textButtonC, "c");
		setBotonDesmarcado(buttonD, textButtonD, "d");

	}

	/**
	 * Same toggle as A, but A is unmarked first and C and D afterwards. Each button is touched
	 * exactly once, so the order does not change the result. Each mark or unmark refreshes the
	 * blank-question count, so one click causes four refreshes.
	 */
	public void onClickButtonB(Button buttonA, Button buttonB, Button buttonC, Button buttonD, TextView textButtonA, TextView textButtonB, TextView textButtonC, TextView textButtonD, Pregunta pregunta) {

		// Al marcar una respuesta desmarca las otras
		setBotonDesmarcado(buttonA, textButtonA, "a");

		// Marcar cada respuesta que se haya marcado en el test
		if (buttonB.getTextColors().getDefaultColor() == Color.RED) { //Si está marcada, desmarques
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonB, textButtonB, "b");
		}else {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaB(), true);
			setBotonMarcado(buttonB, textButtonB, "b");
		}

		// Al marcar una respuesta desmarca las otras
		setBotonDesmarcado(buttonC, textButtonC, "c");
		setBotonDesmarcado(buttonD, textButtonD, "d");

	}

	/**
	 * Same toggle for C, with A and B unmarked before it and D after it.
	 */
	public void onClickButtonC(Button buttonA, Button buttonB, Button buttonC, Button buttonD, TextView textButtonA, TextView textButtonB, TextView textButtonC, TextView textButtonD, Pregunta pregunta) {

		// Al marcar una respuesta desmarca las otras
		setBotonDesmarcado(buttonA, textButtonA, "a");
		setBotonDesmarcado(buttonB, textButtonB, "b");

		// Marcar cada respuesta que se haya marcado en el test
		if (buttonC.getTextColors().getDefaultColor() == Color.RED) { //Si está marcada, desmarques
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonC, textButtonC, "c");
		}else {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaC(), true);
			setBotonMarcado(buttonC, textButtonC, "c");
		}

		// Al marcar una respuesta desmarca las otras
		setBotonDesmarcado(buttonD, textButtonD, "d");

	}

	/**
	 * Same toggle for D, with A, B and C unmarked before the decision on D.
	 */
	public void onClickButtonD(Button buttonA, Button buttonB, Button buttonC, Button buttonD, TextView textButtonA, TextView textButtonB, TextView textButtonC, TextView textButtonD, Pregunta pregunta) {

		// Al marcar una respuesta desmarca las otras
		setBotonDesmarcado(buttonA, textButtonA, "a");
		setBotonDesmarcado(buttonB, textButtonB, "b");
		setBotonDesmarcado(buttonC, textButtonC, "c");

		// Marcar cada respuesta que se haya marcado en el test
		if (buttonD.getTextColors().getDefaultColor() == Color.RED) { //Si está marcada, desmarques
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonD, textButtonD, "d");
		}else {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaD(), true);
			setBotonMarcado(buttonD, textButtonD, "d");
		}
	}


	private void setBotonMarcado(Button button, TextView textButton, String letraRespuesta) {
		// The drawable name is built from the lower-cased letter: "A" gives
		// "boton_respuesta_a_correcta".
		button.setBackgroundResource(Utilidades.getIdDrawable(appContext, "boton_respuesta_" + letraRespuesta.toLowerCase() + "_correcta"));
		// Red marks the answer, which is what the click handlers test to unmark it.
		button.setTextColor(Color.RED);

		//Actualizar número de PREGUNTAS EN BLANCO según se van marcando las respuestas
		appContext.refrescarNumeroPreguntasEnBlanco();
	}

	/**
	 * Returns a button to its unmarked look with the "_activa" background and black text. The
	 * black text is what the click handlers read as "not marked".
	 */
	private void setBotonDesmarcado(Button button, TextView textButton, String letraRespuesta) {
		button.setBackgroundResource(Utilidades.getIdDrawable(appContext, "boton_respuesta_" + letraRespuesta.toLowerCase() + "_activa"));
		button.setTextColor(Color.BLACK);

		//Limpiar el rótulo por si estaba marcada la respuesta correcta
		button.setText(button.getText().toString().replace("-", ""));

		if(textButton != null)textButton.setTextColor(Color.BLACK);

		//Actualizar número de PREGUNTAS EN BLANCO según se van marcando las respuestas
		appContext.refrescarNumeroPreguntasEnBlanco();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}


	/**
	 * Dar un efecto de aumentar-reducir el tamaño del boton en la respuesta seleccionada
	 *
	 * @param target
	 */
	private void aplicarEfectoAumentantivo(Button target) {
		//Animación de aumentar-reducir del boton
		Animation scale = new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// The button scales from 80% to 120% around its centre over 200 ms. Since the animation
		// does not keep its final state, the button returns to its normal size when it ends.
		scale.setDuration(200);

		// Passing false lets each child animation keep its own interpolator instead of sharing the
		// set's.
		AnimationSet set = new AnimationSet(false);
		set.addAnimation(scale);

		target.startAnimation(set);
	}



    // Encabezado con el rótulo de la pregunta ----------------------------------------------------

    /**
     * Genera el rótulo
     *
     * @param row
     * @param pregunta
     */
    public void setEncabezadoPregunta(View row, Pregunta pregunta) {
        // Generar el rótulo del encabezado
        String rotulo = appContext.generarRotulo(pregunta);

        // Fondo del encabezado
        LinearLayout fondoLinearLayoutEncabezadoPregunta = row.findViewById(R.id.fondoLinearLayoutEncabezadoPregunta);

        // Contenedor donde se muestra el rótulo
        LinearLayout linearLayoutEncabezadoPregunta = row.findViewById(R.id.linearLayoutEncabezadoPregunta);
        // Clears the container first so the label pieces are not added twice if the header is
        // built again on the same row.
        linearLayoutEncabezadoPregunta.removeAllViews();

        // An empty label hides both the header container and its background, so no empty band is
        // left in the row.
        if (!rotulo.equals("")) {
        	fondoLinearLayoutEncabezadoPregunta.setVisibility(View.VISIBLE);
        	linearLayoutEncabezadoPregunta.setVisibility(View.VISIBLE);

			// Renders the label into the container, turning parts of the string into images where
			// the helper finds matching character images.
			this.utilidadesImagenesCaracter.mostrarCadenasConImagenesCaracter(linearLayoutEncabezadoPregunta, rotulo, null);
        }else {
        	linearLayoutEncabezadoPregunta.setVisibility(View.GONE);
        	fondoLinearLayoutEncabezadoPregunta.setVisibility(View.GONE);
        }

        //Si el parámetro está a TRUE establece el efecto nocturno
        if(isModoNocturno) {
            // The header's night colour is applied after its content is built, and only to the
            // label container, not its background.
            UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, row, R.id.linearLayoutEncabezadoPregunta);
        }
    }


}
