/*
 * Plain JUnit tests of Examen: how answers are recorded in its two modes, when the question count
 * ends, and the pass mark.
 */
package com.base.testOpos.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExamenTest {

	@Test
	public void theQuizKeepsTheFirstAnswerAndTheExamListReplacesOrClearsIt() {
		Examen examen = new Examen(3);
		// An unanswered question reads back as the string "null", not as a null reference.
		assertEquals("null", examen.getRespuesta(7));
		examen.setRespuesta(7, "Egypt", false);
		examen.setRespuesta(7, "Moab", false);
		assertEquals("Egypt", examen.getRespuesta(7));

		// With the flag true, the answer replaces the earlier one, and a null answer clears the
		// question.
		examen.setRespuesta(7, "Moab", true);
		assertTrue(examen.isRespuestaMarcada(7, "Moab"));
		examen.setRespuesta(7, null, true);
		assertFalse(examen.isPreguntaContestada(7));
	}

	@Test
	public void theTestEndsAfterItsLastQuestion() {
		Examen examen = new Examen(2);
		examen.aumentarNumeroPregunta();
		examen.aumentarNumeroPregunta();
		// With 2 questions, two increments still leave a next question; only the third ends the
		// test.
		assertTrue(examen.haySiguientePregunta());
		examen.aumentarNumeroPregunta();
		assertFalse(examen.haySiguientePregunta());
	}

	@Test
	public void aPassNeedsAMarkOfHalfTheQuestionsRoundedUp() {
		Examen examen = new Examen(5);
		// Half of 5 is 2.5, which rounds up to 3, so a mark of 2.75 fails and 3 passes.
		assertEquals(3, examen.getNumeroPreguntasAacertarParaAprobar());
		examen.setNota(2.75);
		assertFalse(examen.isAprobado());
		examen.setNota(3);
		assertTrue(examen.isAprobado());
	}
}
