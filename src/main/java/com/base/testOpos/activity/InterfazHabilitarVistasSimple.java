package com.base.testOpos.activity;

/**
 * A screen whose controls can be switched off while a panel covers it.
 */
public interface InterfazHabilitarVistasSimple {

	void setEnabledElements(boolean enabled);
}
