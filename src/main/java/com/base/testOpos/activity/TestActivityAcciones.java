/*
 * Builds a modal-style information panel over a test screen and produces the HTML text and icon
 * choices shown at the start and end of a test. mostrarPanelLayout disables the caller's views
 * through the interface, inflates the panel, fills its title, optional bouncing icon, message and
 * confirm button, then adds it on top of the activity content. The confirm tap hides the panel,
 * re-enables the views and forwards to an optional action. The stored context supplies strings and
 * the glyph helpers; the activity argument is used for inflating, night colours and adding the
 * view.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesImagenesCaracter;
import com.base.testOpos.util.UtilidadesNocturno;

import java.util.Arrays;

public class TestActivityAcciones {

	private Context context;
	
	public TestActivityAcciones (Context context){
			this.context = context;
	}

	
	/**
	 * Margins scale with screen size; for a 1000x1400 screen with ocultarControlesSecundarios true
	 * the left margin is 100, top 280 and panel width 800, otherwise 166, 200 and 668. Both title
	 * and button text are laid out against this panel width.
	 */
	public void mostrarPanelLayout(final Activity activity, final InterfazHabilitarVistasSimple interfazHabilitarVistas, String titulo,
			String mensaje, String textoBoton, boolean ocultarControlesSecundarios, int anchuraTotal, int alturaTotal, int idIcono,
			final View.OnClickListener accionArealizar, boolean nocturno) {

		int margenIzquierdo;
		int margenTop;
		// The caller's views stay disabled until the confirm click runs clickEvent, which turns
		// them back on.
		interfazHabilitarVistas.setEnabledElements(false);
		if (ocultarControlesSecundarios) {
			margenIzquierdo = anchuraTotal / 10;
			margenTop = alturaTotal / 5;
		} else {
			margenIzquierdo = anchuraTotal / 6;
			margenTop = alturaTotal / 7;
		}

		int anchuraPanel = anchuraTotal - (margenIzquierdo * 2);
		final LinearLayout panelInformacion = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_panel_informacion, null);
		
		LinearLayout layoutContenido = (LinearLayout)panelInformacion.findViewById(R.id.layoutContenido);
		if (nocturno){
			UtilidadesNocturno.setColorPrincipal1Nocturno(activity, layoutContenido);
			LinearLayout layoutContenidoHorizontal = (LinearLayout)panelInformacion.findViewById(R.id.layoutContenidoHorizontal);
			UtilidadesNocturno.setColorPrincipal2Nocturno(activity, layoutContenidoHorizontal);
		}
		
		//RÓTULO SUPERIOR
		LinearLayout layoutRotulo = (LinearLayout) panelInformacion.findViewById(R.id.linearLayoutRotuloSuperior);
		UtilidadesImagenesCaracter utilidadesImagenesCaracterRotulo = new UtilidadesImagenesCaracter(context, Arrays.asList(titulo), anchuraPanel, nocturno, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_MEDIANO);
		utilidadesImagenesCaracterRotulo.mostrarCadenasConImagenesCaracter(layoutRotulo, titulo, null);

		LinearLayout.LayoutParams layoutParamsRotulo = (LinearLayout.LayoutParams) layoutRotulo.getLayoutParams();
		int alturaPixelesSuperior = utilidadesImagenesCaracterRotulo.getAlturaCasilla(titulo);
        // The title row is sized from the glyph row height plus 50 pixels of padding, so long
        // titles that wrap get a taller row.
        layoutParamsRotulo.height = alturaPixelesSuperior+50; 
		layoutRotulo.setLayoutParams(layoutParamsRotulo);
        layoutRotulo.requestLayout();
		
		//ICONO RÓTULO ANIMADO
		Button buttonIcono = (Button) panelInformacion.findViewById(R.id.buttonIcono);
		// -1 means no icon; the button is then GONE so it takes no space in the panel.
		if (idIcono != -1) {
			getButtonIcono(activity, buttonIcono, idIcono, anchuraTotal, alturaTotal);
			buttonIcono.setVisibility(View.VISIBLE);
		}else
			buttonIcono.setVisibility(View.GONE);
		
		TextView textMensaje = (TextView) panelInformacion.findViewById(R.id.textMensaje);
		// The message is parsed as HTML so the bold and break tags built by getMensajeBienvenida
		// and getMensajeFinPartida render.
		textMensaje.setText(Html.fromHtml(mensaje));
		if (nocturno)
			UtilidadesNocturno.setTextViewColorNocturno(activity, textMensaje);
		
		
		LinearLayout layoutBotonAccion = (LinearLayout) panelInformacion.findViewById(R.id.layoutBotonAccion);
		if (nocturno)
			layoutBotonAccion.setBackgroundColor(activity.getResources().getColorStateList(R.color.fondo_verde_nocturno).getDefaultColor());
		else
			layoutBotonAccion.setBackgroundColor(activity.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());

		Utilidades.getDrawable(activity, "icono_ok");

		// Width reserved for the OK icon is taken off the button text area: 66 pixels on a
		// 1000-wide screen, or 100 when secondary controls are hidden.
		int margenIcono = anchuraTotal / 15;
		if (ocultarControlesSecundarios) {
			margenIcono = anchuraTotal / 10;
		}

		Button botonAccionImagen = (Button) panelInformacion.findViewById(R.id.botonAccionImagen);
		botonAccionImagen.setBackgroundResource(Utilidades.getIdDrawable(activity, "icono_ok"));
		// One listener serves the icon, the green bar and every text glyph, so a tap anywhere on
		// the button closes the panel. The panel is hidden, not removed. If an action is given it
		// is attached to the panel and fired with performClick, so the action receives the panel
		// as its view.
		View.OnClickListener clickEvent = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interfazHabilitarVistas.setEnabledElements(true);
				panelInformacion.setVisibility(View.GONE);
				if (accionArealizar != null) {
					panelInformacion.setOnClickListener(accionArealizar);
					panelInformacion.performClick();
				}
			}
		};
		botonAccionImagen.setOnClickListener(clickEvent);
		layoutBotonAccion.setOnClickListener(clickEvent);

		
		//TEXTO BOTÓN
		LinearLayout botonAccionTexto = (LinearLayout) panelInformacion.findViewById(R.id.botonAccionTexto);
		UtilidadesImagenesCaracter utilidadesImagenesCaracterBotonTexto = new UtilidadesImagenesCaracter(context, Arrays.asList(textoBoton), anchuraPanel - margenIcono, nocturno, UtilidadesImagenesCaracter.TIPOCONTENTEDOR_MEDIANO);
		utilidadesImagenesCaracterBotonTexto.mostrarCadenasConImagenesCaracter(botonAccionTexto, textoBoton, clickEvent);

		LinearLayout.LayoutParams layoutParamsBotonAccionTexto = (LinearLayout.LayoutParams) botonAccionTexto.getLayoutParams();
		int alturaTextoBoton = utilidadesImagenesCaracterBotonTexto.getAlturaCasilla(textoBoton);
        layoutParamsBotonAccionTexto.height = alturaTextoBoton+10; 
		botonAccionTexto.setLayoutParams(layoutParamsBotonAccionTexto);
        botonAccionTexto.requestLayout();
        
        panelInformacion.setVisibility(View.VISIBLE);
		
		// The content parent is a FrameLayout, which converts the passed params to its own type on
		// adding; that is why the cast below holds and margins can place the panel.
		activity.addContentView(panelInformacion, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panelInformacion.getLayoutParams();
		layoutParams.leftMargin = margenIzquierdo;
		layoutParams.topMargin = margenTop;
		layoutParams.width = anchuraPanel;
		// TOP and LEFT use separate bits, so adding them combines them; the margins then measure
		// from the top-left corner.
		layoutParams.gravity = Gravity.TOP + Gravity.LEFT;
		panelInformacion.setLayoutParams(layoutParams);
		panelInformacion.requestLayout();
	}

	
	/**
	 * Returns an HTML fragment for mostrarPanelLayout. With contador the time limit is read from
	 * configuration and parsed, so a non-numeric value throws NumberFormatException; 1 gives the
	 * singular minute word, 20 the plural. omitirMensajeConexionInternet is unboxed in the
	 * comparison and must not be null.
	 */
	public String getMensajeBienvenida(int numeroPreguntas, Examen examen, Estadistica estad, Boolean omitirMensajeConexionInternet, boolean contador) {
		int tiempoLimite = -1;

		if (contador){
			ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(context);
			String tiempoCadena = configuracionActivityAcciones.getTiempo();
			tiempoLimite = Integer.valueOf(tiempoCadena);
		}
		
		StringBuffer salida = new StringBuffer();
		String cadenaTiempo = "";
		if (tiempoLimite != -1)
			if (tiempoLimite == 1)
				cadenaTiempo = tiempoLimite + " " + context.getString(R.string.minuto);
			else
				cadenaTiempo = tiempoLimite + " " + context.getString(R.string.minutos);

		if (!cadenaTiempo.equals(""))
			salida.append("- " + context.getString(R.string.Tienes) + " <b>" + cadenaTiempo + "</b>.<br>");
		salida.append("- "+context.getString(R.string.NumeroDePreguntas)+": <b>" + numeroPreguntas + "</b>.<br>");
		
		// Without statistics the pass threshold line is added, ending with a blank line before the
		// closing text.
		if (estad==null)
			salida.append("- "+context.getString(R.string.ParaAprobarElTestDebesAcertar)+": <b>" + examen.getNumeroPreguntasAacertarParaAprobar() + " "+context.getString(R.string.preguntas)+"</b>.<br><br>" );

		if ((omitirMensajeConexionInternet == false) && (verificaConexion(context) == false))
			salida.append("- "+context.getString(R.string.AvisoNoConexionAInternet)+"<br>");

		// The closing good-luck text is wrapped in two inverted exclamation marks and bold.
		salida.append("       <b>"+"\u00A1\u00A1  " + context.getString(R.string.Suerte) + " !!" + "</b> ");
		return salida.toString();
	}

	/**
	 * Picks one of four drawables from pass state and night mode.
	 */
	public int getIconoResultado(Examen examen, boolean nocturno){
		if (examen.isAprobado()==true)
			if (nocturno)
				return R.drawable.ic_resp_correcta_nocturno;
			else
				return R.drawable.ic_resp_correcta;
		else
			if (nocturno)
				return R.drawable.ic_resp_incorrecta_nocturno;
			else
				return R.drawable.ic_resp_incorrecta;
	}
	
	
	/**
	 * A blank count of -1 drops that line, and the grade line appears only for a passed test, on a
	 * scale of 100.
	 */
	public String getMensajeFinPartida(int numeroPreguntasAcertadas, int numeroPreguntasFalladas, int numeroPreguntasEnBlanco, String nota, boolean bAprobado) {
		StringBuffer salida = new StringBuffer();
		salida.append(context.getString(R.string.PreguntasAcertadas) + ": <b>" + numeroPreguntasAcertadas + "</b><br>");
		salida.append(context.getString(R.string.PreguntasFalladas) + ": <b>" + numeroPreguntasFalladas + "</b><br>");
		if (numeroPreguntasEnBlanco != -1)
			salida.append(context.getString(R.string.PreguntasEnBlanco) + ": <b>" + numeroPreguntasEnBlanco + "</b><br>");
		if (bAprobado)
			salida.append(context.getString(R.string.Nota)+": <b>" + nota+"</b> sobre 100.");
		return salida.toString();
	}

	
	/**
	 * Checks every network type, mobile data as well as wifi, and returns true if any one is
	 * CONNECTED; the loop does not stop early.
	 */
	public boolean verificaConexion(Context context) {
		boolean bConectado = false;
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No sólo wifi, también GPRS
		NetworkInfo[] redes = connec.getAllNetworkInfo();
		for (int i = 0; i < redes.length; i++) {
			// ¿Tenemos conexión? ponemos a true
			if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
				bConectado = true;
			}
		}
		return bConectado;
	}

	/**
	 * Longer titles get smaller sizes: 45 characters give 21, 35 give 24, 25 give 27, 15 give 30
	 * and 10 or fewer give 32. A null title throws.
	 */
	public int getTamanoTitulo(String tituloExamen) {

		int tamanoTitulo = 30;
		if (tituloExamen.length() > 40)
			tamanoTitulo = 21;
		else if (tituloExamen.length() > 30)
			tamanoTitulo = 24;
		else if (tituloExamen.length() > 20)
			tamanoTitulo = 27;
		else if (tituloExamen.length() > 10)
			tamanoTitulo = 30;
		else
			tamanoTitulo = 32;
		return tamanoTitulo;
	}


	public Button getButtonIcono(Activity activity, final Button buttonIcono, int idFondo, int tamanoViewX, int tamanoViewY) {
		if (idFondo != -1) {
			buttonIcono.setBackgroundResource(idFondo);
			
		}

		// Moves the button from its place to 50 pixels lower over 300 ms and repeats without end,
		// jumping back each cycle, which gives the bouncing look.
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 50);
		anim.setDuration(300);
		anim.setFillAfter(true);
		anim.setRepeatCount(Animation.INFINITE);
		buttonIcono.setAnimation(anim);
		return buttonIcono;
	}

}
