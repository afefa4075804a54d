package com.base.juegocuentos.activity;

/**
 * Pasos propios de cada app que MyCargandoActivity ejecuta, en este orden, con la base de datos
 * ya creada o actualizada.
 */
public interface ProcesarDatosBDInterface {

	void obtenerDatos();

	void procesarDatos();
}
