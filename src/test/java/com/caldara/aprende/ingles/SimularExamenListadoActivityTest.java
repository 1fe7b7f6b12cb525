/*
 * Drives the exam-list screen with the extras of the first chapter and topic, then marks, replaces
 * and clears the answer in its first row, checking the stored answer, the button colour and the
 * blank-answer count after each press. It then calls setRespuesta with no text view to check the
 * button stays visible, and follows the row's text button to a chapter screen of 31 verses.
 */
package com.caldara.aprende.ingles;

import static com.caldara.aprende.ingles.Pantallas.arrancar;
import static com.caldara.aprende.ingles.Pantallas.pulsar;
import static com.caldara.aprende.ingles.Pantallas.seguir;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.juegos.PantallaTestUtilities;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimularExamenListadoActivityTest {

	@Test
	public void markReplaceAndUnmarkAnswersWhileTheBlankCountFollows() {
		EligeTipoTestActivity menu = arrancar();
		// the same extras as the quiz of Genesis 1
		Intent intent = new Intent(menu, SimularExamenListadoActivity.class);
		// The first chapter that getListCapitulosBiblia returns for id 1 is the one the screen is
		// opened on.
		intent.putExtra("capituloBibliaSeleccionado", new CapitulosBibliaDAO(menu).getListCapitulosBiblia(1).get(0));
		intent.putExtra("temaSeleccionado", new TemaDAO(menu, UtilParametrosApp.getMiInstancia()).getTema(1));
		intent.putExtra("seccion", 1);
		// setup() runs the create, start and resume steps, so the list and the blank count are
		// already filled when the assertions read them.
		SimularExamenListadoActivity examen = Robolectric.buildActivity(SimularExamenListadoActivity.class, intent).setup().get();
		TextView enBlanco = examen.findViewById(R.id.textPreguntasEnBlanco);
		ListView lista = examen.findViewById(android.R.id.list);
		// Nothing is answered yet, so the six rows give a blank count of 6.
		assertEquals(6, lista.getAdapter().getCount());
		assertEquals("Blank answers: 6", enBlanco.getText().toString());

		// A null convertView makes the adapter build a fresh row; row 0 holds question 1, which is
		// why the checks read getRespuesta(1).
		View fila = lista.getAdapter().getView(0, null, lista);
		Button a = fila.findViewById(R.id.buttonA);
		Button b = fila.findViewById(R.id.buttonB);
		pulsar(a);
		assertEquals("Light", examen.getExamen().getRespuesta(1));
		assertEquals(Color.RED, a.getCurrentTextColor());
		assertEquals("Blank answers: 5", enBlanco.getText().toString());

		// Choosing a second answer turns the first button back to black, and the count stays at 5
		// because the question is still answered.
		pulsar(b);
		assertEquals("Stars", examen.getExamen().getRespuesta(1));
		assertEquals(Color.BLACK, a.getCurrentTextColor());
		assertEquals("Blank answers: 5", enBlanco.getText().toString());

		// Pressing the chosen answer again clears it: the answer reads as the string "null" and
		// the count returns to 6.
		pulsar(b);
		assertEquals("null", examen.getExamen().getRespuesta(1));
		assertEquals("Blank answers: 6", enBlanco.getText().toString());

		// a layout without a text view for the answer still shows its button
		new PantallaTestUtilities(examen, UtilParametrosApp.getMiInstancia()).setRespuesta(a, null, "Light", "a", null, 1080, true, false);
		assertEquals(View.VISIBLE, a.getVisibility());

		// The row built above still carries the text button after the answer changes.
		Activity texto = seguir(pulsar(fila.findViewById(R.id.buttonVerTextoEnCapitulo)));
		assertEquals(TextoBiblicoActivity.class, texto.getClass());
		assertEquals(31, ((TextoBiblicoActivity) texto).getListAdapter().getCount());
	}
}
