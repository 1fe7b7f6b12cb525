package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * Saved results of an earlier run of a test; a test without any has none.
 */
public class Estadistica implements Serializable {

	private static final long serialVersionUID = 1L;
}
