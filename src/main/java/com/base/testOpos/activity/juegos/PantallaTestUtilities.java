package com.base.testOpos.activity.juegos;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ImageAdapter;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

public class PantallaTestUtilities {

    private Activity activity;
    private ParametrosApp parametrosApp;

    public PantallaTestUtilities(Activity activity, ParametrosApp parametrosApp) {
        this.activity = activity;
        this.parametrosApp = parametrosApp;
    }


    /**
     * Habilitar la galería de imágenes para las preguntas con varias imágenes en vez de mostrar una sola
     *
     * @param imagenes
     * @param imagenesGallery
     */
    public void habilitarGaleriaImagenes(String imagenes, Gallery imagenesGallery, int anchoPantalla) {
        imagenesGallery.setVisibility(View.VISIBLE);

        // Names are split on every comma with no trimming, so spaces around commas become part of
        // the name.
        String[] linksImagenes = imagenes.split(",");
        Integer imageList[] = new Integer[linksImagenes.length];

        for (int i = 0; i < imageList.length; i++) {
            // A "<name>_galeria" variant is tried first, then the plain name. getIdentifier
            // returns 0 when neither exists, and that 0 is passed to the adapter.
            int identifier = activity.getResources().getIdentifier(linksImagenes[i] + "_galeria", "drawable", activity.getPackageName());
            if (identifier <= 0) {
                identifier = activity.getResources().getIdentifier(linksImagenes[i], "drawable", activity.getPackageName());
            }

            imageList[i] = identifier;
        }

        //Instanciamos nuestro adaptador
        ImageAdapter adapter = new ImageAdapter(activity, imageList, (anchoPantalla / 4));

        imagenesGallery.setAdapter(adapter);
    }


    /**
     * Respuesta: TEXTO sin imagen --------------------------------
     *
     * @param button
     * @param textButton
     * @param respuesta
     * @param letraRespuesta
     */
    public void publicarRespuestaSinImagen(Button button, TextView textButton, String respuesta, String letraRespuesta) {
        button.setVisibility(View.VISIBLE);
        // As in setRespuesta, textButton may be null when the layout has no text view for the answer.
        if (textButton != null) {
            textButton.setVisibility(View.VISIBLE);
            Utilidades.setTextoFormateado(textButton, respuesta, parametrosApp.isPrimeraLetraEnMayusculas());
        }
    }

    /**
     * Respuesta: TEXTO e IMAGEN --------------------------------
     *
     * @param button
     * @param respuesta
     * @param letraRespuesta
     */
    public void publicarRespuestaConImagenYtexto(Button button, String respuesta, String letraRespuesta, int anchoPantalla) {
        button.setVisibility(View.VISIBLE);
        button.setText(letraRespuesta);
        // Clears images from a previous answer before the new one is drawn.
        button.setCompoundDrawables(null, null, null, null);

        int anchoImagenRespuesta = (anchoPantalla / 4);
        // Height is two thirds of width, with integer division truncating. With a width of 1080
        // this gives 270 by 180.
        int altoImagenRespuesta = (anchoImagenRespuesta * 2) / 3;

        //Mostrar la imagen de la respuesta en el botón
        String idImagen = Utilidades.convertirCadenaAimagen(respuesta);
        //Si tenemos IMAGEN la mostramos
        if (Utilidades.getIdDrawable(activity, idImagen) > 0) {
            Utilidades.setBotonConImagenArriba(button, Utilidades.getDrawable(activity, idImagen), anchoImagenRespuesta, altoImagenRespuesta);
        }

        //El texto de la respuesta lo mostarmos como contenido del botón
        Utilidades.setTextoFormateado(button, respuesta.replace("imagen_", ""), parametrosApp.isPrimeraLetraEnMayusculas());
    }


    /**
     * Respuesta: IMAGEN sin texto --------------------------------
     *
     * @param button
     * @param respuesta
     * @param letraRespuesta
     */
    public void publicarRespuestaConImagenYsinTexto(Button button, String respuesta, String letraRespuesta, int anchoPantalla) {
        button.setVisibility(View.VISIBLE);
        button.setText(letraRespuesta);
        button.setCompoundDrawables(null, null, null, null);

        int anchoImagenRespuesta = (anchoPantalla / 4);
        int altoImagenRespuesta = (anchoImagenRespuesta * 2) / 3;

        //Mostrar la imagen de la respuesta en el botón
        String idImagen = Utilidades.convertirCadenaAimagen(respuesta);
        //Si tenemos IMAGEN la mostramos
        if (Utilidades.getIdDrawable(activity, idImagen) > 0) {
            Utilidades.setBotonConImagenArriba(button, Utilidades.getDrawable(activity, idImagen), anchoImagenRespuesta, altoImagenRespuesta);

            // WRAP_CONTENT is only applied when the image was found. Otherwise the button keeps
            // its previous size with just the letter as text.
            ViewGroup.LayoutParams params = button.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            button.setLayoutParams(params);
        }
    }


    /**
     * Generar el contenido de las respuestas marcadas ------------------------------------
     *
     * @param button
     * @param textButton
     * @param respuesta
     * @param letraRespuesta
     */
    public void setRespuesta(Button button, TextView textButton, String respuesta, String letraRespuesta, Tema tema, int anchoPantalla, boolean isOrientationPortrait, boolean isModoNocturnoLocal) {

        // Mostrar la imagen de fondo (a, b, c, d) correspondiente
        button.setBackgroundResource(Utilidades.getIdDrawable(activity, "boton_respuesta_" + letraRespuesta.toLowerCase() + "_activa"));

        //Inicializar la respuesta para dejarla vacia hasta asignar una nueva
        button.setCompoundDrawables(null, null, null, null);
        // textButton may be null when the layout has no separate text view for the answer.
        if(textButton != null) textButton.setText("");

        if (respuesta != null) {
            // Both theme branches choose the publish method the same way, by whether the text
            // contains "imagen_".
            if (tema == null) {
                if (respuesta.contains("imagen_")) { //RESPUESTA CON IMAGEN
                    publicarRespuestaConImagenYsinTexto(button, respuesta, letraRespuesta, anchoPantalla);

                } else { // RESPUESTA DE TEXTO
                    publicarRespuestaSinImagen(button, textButton, respuesta, letraRespuesta);
                }

            } else {

                // RESPUESTA CON IMAGEN
                if (respuesta.contains("imagen_")) {

                    publicarRespuestaConImagenYsinTexto(button, respuesta, letraRespuesta, anchoPantalla);

                    // RESPUESTA DE TEXTO
                } else {

                    publicarRespuestaSinImagen(button, textButton, respuesta, letraRespuesta);
                }
            }

        } else { // No hay respuesta configurada se oculta
            // GONE collapses the row in portrait. INVISIBLE keeps the empty slot in landscape so
            // the remaining answers stay aligned.
            if (isOrientationPortrait) { // Ocultar el botón solo cuando esté en orientación VERTICAL
                button.setVisibility(View.GONE);
                if(textButton != null) textButton.setVisibility(View.GONE);

            } else { // En orientación HORIZONTAL el botón se deja invisible pero ocupando su espacio
                button.setVisibility(View.INVISIBLE);
                if(textButton != null) textButton.setVisibility(View.INVISIBLE);
            }

        }

        //Ajustar el tamaño del boton de imagen para que ocupe tamaño cuadrado
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        if (isOrientationPortrait) {
            // A square of one sixth of the width in portrait, e.g. 1080 / 6 = 180. In landscape it
            // is one twelfth, e.g. 1920 / 12 = 160. It also applies to hidden buttons.
            params.width = (anchoPantalla / 6);
            params.height = (anchoPantalla / 6);

        } else {
            params.width = (anchoPantalla / 12);
            params.height = (anchoPantalla / 12);
        }
        button.setLayoutParams(params);
        button.requestLayout();


    }
}
