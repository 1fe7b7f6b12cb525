/*
 * Holds exactly five CapituloBiblia references as one Serializable object. They are set through
 * the constructor and can be replaced one by one through the setters. No slot is checked, so any
 * of them may be null.
 */
package com.caldara.aprende.base.persistence;

import com.base.testOpos.persistence.CapituloBiblia;

import java.io.Serializable;

public class CincoCapitulos implements Serializable {

	/**
	 * A fixed value lets instances serialized earlier still be read back; changing it makes them
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private CapituloBiblia capituloBiblia01;
	private CapituloBiblia capituloBiblia02;
	private CapituloBiblia capituloBiblia03;
	private CapituloBiblia capituloBiblia04;
	private CapituloBiblia capituloBiblia05;

	/**
	 * The five arguments fill slots 01 to 05 in the order given and are stored as passed, without
	 * copying.
	 */
	public CincoCapitulos(CapituloBiblia capituloBiblia01,
			CapituloBiblia capituloBiblia02, CapituloBiblia capituloBiblia03,
			CapituloBiblia capituloBiblia04, CapituloBiblia capituloBiblia05) {
		this.capituloBiblia01 = capituloBiblia01;
		this.capituloBiblia02 = capituloBiblia02;
		this.capituloBiblia03 = capituloBiblia03;
		this.capituloBiblia04 = capituloBiblia04;
		this.capituloBiblia05 = capituloBiblia05;
	}

	/**
	 * Each getter returns the stored reference itself, not a copy.
	 */
	public CapituloBiblia getCapituloBiblia01() {
		return capituloBiblia01;
	}

	public void setCapituloBiblia01(CapituloBiblia capituloBiblia01) {
		this.capituloBiblia01 = capituloBiblia01;
	}

	public CapituloBiblia getCapituloBiblia02() {
		return capituloBiblia02;
	}

	public void setCapituloBiblia02(CapituloBiblia capituloBiblia02) {
		this.capituloBiblia02 = capituloBiblia02;
	}

	public CapituloBiblia getCapituloBiblia03() {
		return capituloBiblia03;
	}

	public void setCapituloBiblia03(CapituloBiblia capituloBiblia03) {
		this.capituloBiblia03 = capituloBiblia03;
	}

	public CapituloBiblia getCapituloBiblia04() {
		return capituloBiblia04;
	}

	public void setCapituloBiblia04(CapituloBiblia capituloBiblia04) {
		this.capituloBiblia04 = capituloBiblia04;
	}

	public CapituloBiblia getCapituloBiblia05() {
		return capituloBiblia05;
	}

	public void setCapituloBiblia05(CapituloBiblia capituloBiblia05) {
		this.capituloBiblia05 = capituloBiblia05;
	}
	
	
}
