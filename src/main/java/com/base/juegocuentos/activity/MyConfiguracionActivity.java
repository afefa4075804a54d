package com.base.juegocuentos.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.base.juegocuentos.R;
import com.base.juegocuentos.util.ParametrosApp;

/**
 * Ajustes que el juego deja al jugador: el tanto por ciento de aciertos para aprobar y el
 * sonido. Se guardan en SharedPreferences; sin nada guardado valen los de ParametrosApp.
 */
public class MyConfiguracionActivity extends MyActivity {

	private static final String PREFERENCIAS = "configuracion";
	private static final String CLAVE_TANTO_POR_CIENTO = "tantoPorCiento";
	private static final String CLAVE_REPRODUCIR_SONIDO = "reproducirSonido";

	private EditText editTantoPorCiento;
	private CheckBox checkReproducirSonido;
	private ParametrosApp parametrosApp;

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);

		setContentView(R.layout.activity_configuracion);

		this.parametrosApp = parametrosApp;

		editTantoPorCiento = (EditText) findViewById(R.id.editTantoPorCiento);
		editTantoPorCiento.setText(String.valueOf(getTantoPorCientoParaAprobar(this, parametrosApp)));

		checkReproducirSonido = (CheckBox) findViewById(R.id.checkReproducirSonido);
		checkReproducirSonido.setChecked(isReproducirSonido(this));

		findViewById(R.id.buttonGuardarConfiguracion).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				guardar();
			}
		});
	}

	/**
	 * El sonido se guarda siempre. Un tanto por ciento vacio o fuera de 1..100 no se guarda: se
	 * vuelve a mostrar el que habia y la pantalla sigue abierta.
	 */
	private void guardar() {
		SharedPreferences.Editor editor = getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(CLAVE_REPRODUCIR_SONIDO, checkReproducirSonido.isChecked());

		int tantoPorCiento = -1;
		try {
			tantoPorCiento = Integer.parseInt(editTantoPorCiento.getText().toString().trim());
		} catch (NumberFormatException e) {
			// vacio o no numerico: no es valido
		}

		if (tantoPorCiento >= 1 && tantoPorCiento <= 100) {
			editor.putInt(CLAVE_TANTO_POR_CIENTO, tantoPorCiento);
			editor.commit();
			Toast.makeText(this, R.string.configuracionGuardada, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			editor.commit();
			editTantoPorCiento.setText(String.valueOf(getTantoPorCientoParaAprobar(this, parametrosApp)));
			Toast.makeText(this, R.string.tantoPorCientoNoValido, Toast.LENGTH_SHORT).show();
		}
	}

	public static int getTantoPorCientoParaAprobar(Context context, ParametrosApp parametrosApp) {
		return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE)
				.getInt(CLAVE_TANTO_POR_CIENTO, parametrosApp.getTantoPorCientoDePreguntasAacertarParaAprobarPorDefecto());
	}

	public static boolean isReproducirSonido(Context context) {
		return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).getBoolean(CLAVE_REPRODUCIR_SONIDO, true);
	}
}
