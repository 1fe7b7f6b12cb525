/*
 * Robolectric tests that start the app through its launcher. They check the data it loads into the
 * database, that a second start keeps stored states, and which screen each menu button opens, with
 * its extras.
 */
package com.caldara.aprende.ingles;

import static com.caldara.aprende.ingles.Pantallas.abrir;
import static com.caldara.aprende.ingles.Pantallas.arrancar;
import static com.caldara.aprende.ingles.Pantallas.boton;
import static com.caldara.aprende.ingles.Pantallas.pulsar;
import static com.caldara.aprende.ingles.Pantallas.siguiente;
import static com.caldara.aprende.ingles.Pantallas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Tema;
import com.caldara.aprende.base.bd.TemaTextoBiblicoDAO;
import com.caldara.aprende.ingles.util.UtilParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArranqueTest {

	/**
	 * The DAOs are built on the test application, so they read the database that the started
	 * activities wrote.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void theFirstStartLoadsTheDataAndOpensTheMenu() {
		assertEquals(EligeTipoTestActivity.class, arrancar().getClass());

		TemaDAO temaDAO = new TemaDAO(context, UtilParametrosApp.getMiInstancia());
		// 66 books in all, 39 in section 1 and 27 in section 2 (39 + 27 = 66). Book 1 has 50
		// chapters, and its first chapter has 6 questions.
		assertEquals(66, temaDAO.getMapaTemas().size());
		assertEquals(39, temaDAO.getTemasPorSeccionConCapitulos(1).size());
		assertEquals(27, temaDAO.getTemasPorSeccionConCapitulos(2).size());
		assertEquals(50, new CapitulosBibliaDAO(context).getListCapitulosBiblia(1).size());
		assertEquals(6, new CapitulosBibliaDAO(context).getListCapitulosBiblia(1).get(0).getNumeroPreguntas());
		assertEquals(66, new TemaTextoBiblicoDAO(context).getTemasTextosBiblicos().size());
	}

	@Test
	public void aSecondStartKeepsTheDataAndItsStates() {
		arrancar();
		TemaDAO temaDAO = new TemaDAO(context, UtilParametrosApp.getMiInstancia());
		Tema genesis = temaDAO.getTema(1);
		// Book 1 gets state 2. The second start must not reload the data over it, so the state and
		// all the counts survive.
		temaDAO.actualizarEstado(genesis, 2);

		arrancar();
		assertEquals(2, temaDAO.getTema(1).getEstado());
		assertEquals(66, temaDAO.getMapaTemas().size());
		assertEquals(50, new CapitulosBibliaDAO(context).getListCapitulosBiblia(1).size());
		assertEquals(66, new TemaTextoBiblicoDAO(context).getTemasTextosBiblicos().size());
	}

	@Test
	public void theMenuOpensEachTestamentAndTheAdFreeScreen() {
		EligeTipoTestActivity menu = arrancar();
		// texto joins the visible non-empty texts with "|", so the menu shows exactly these three.
		assertEquals("Old Testament|New Testament|Remove ads", texto(menu));

		Intent antiguo = siguiente(pulsar(boton(menu, "Old Testament")));
		assertEquals(EligeTemaActivity.class.getName(), antiguo.getComponent().getClassName());
		assertEquals(1, antiguo.getSerializableExtra("seccion"));
		Intent nuevo = siguiente(pulsar(boton(menu, "New Testament")));
		assertEquals(2, nuevo.getSerializableExtra("seccion"));

		// The handler is called directly with a null view rather than through a tap.
		menu.onClickQuitarPublicidad(null);
		Intent sinPublicidad = siguiente(menu);
		assertEquals(VersionSinPublicidadActivity.class.getName(), sinPublicidad.getComponent().getClassName());
		// abrir builds the ad-free screen from the intent that the menu sent.
		assertTrue(texto(abrir(sinPublicidad)).contains("has not been bought"));
	}
}
