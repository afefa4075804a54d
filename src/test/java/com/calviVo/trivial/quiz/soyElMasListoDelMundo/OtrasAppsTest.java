/*
 * Tests for the screen that lists other apps from the Apps table, two per row, each button opening
 * the app's market link. The seeded data shows three apps, without this one. One test checks that
 * an app with an empty local icon path does not keep the others out. Another serves a PNG from a
 * local HttpServer to check that an app with no local icon appears once its web icon downloads.
 * Since that download runs off the main thread, the tests poll and idle the main looper until the
 * list adapter is set.
 */
package com.calviVo.trivial.quiz.soyElMasListoDelMundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.base.juegocuentos.bd.BaseDatosHelper;
import com.calviVo.trivial.quiz.soyElMasListoDelMundo.activity.OtrasAppsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class OtrasAppsTest {

    @Test
    public void muestraDosAppsPorFilaSinEstaAppYAbreSuEnlace() {
        OtrasAppsActivity lista = Robolectric.buildActivity(OtrasAppsActivity.class).setup().get();
        // Runs posted work so the rows exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = lista.getListView();

        // Three apps fill two rows; the empty second slot of row 1 is INVISIBLE rather than gone.
        assertEquals(2, listView.getChildCount());
        assertEquals("El gran juego de la cultura", boton(listView, 0, R.id.buttonApp01).getText().toString());
        assertEquals("Aprende cultura general", boton(listView, 0, R.id.buttonApp02).getText().toString());
        assertEquals("El gran juego de la ortografía", boton(listView, 1, R.id.buttonApp01).getText().toString());
        assertEquals(View.INVISIBLE, boton(listView, 1, R.id.buttonApp02).getVisibility());

        // The click starts an ACTION_VIEW intent with the app's market URL as data.
        boton(listView, 0, R.id.buttonApp02).performClick();
        Intent intent = shadowOf(lista).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ejemplo.aprendeculturageneral", intent.getDataString());
    }

    @Test
    public void unaAppSinRutaDeIconoLocalNoDejaFueraALasSiguientes() throws Exception {
        SQLiteDatabase db = BaseDatosHelper.abrir(RuntimeEnvironment.getApplication());
        // Blanks the first app's local icon path before the screen loads.
        db.execSQL("UPDATE Apps SET rutaIconoLocal = '' WHERE idApp = 1");
        db.close();
        OtrasAppsActivity lista = Robolectric.buildActivity(OtrasAppsActivity.class).setup().get();
        // Waits up to about 5 seconds, idling the main looper each time, until the adapter is set.
        for (int i = 0; i < 500 && lista.getListAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both rows still hold their first apps, so the blank path kept no app out of the list.
        assertEquals("El gran juego de la cultura", boton(lista.getListView(), 0, R.id.buttonApp01).getText().toString());
        assertEquals("El gran juego de la ortografía", boton(lista.getListView(), 1, R.id.buttonApp01).getText().toString());
    }

    @Test
    public void unaAppSinIconoLocalSeMuestraAlDescargarSuIcono() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 12 by 12 PNG; its width is checked later to prove the shown icon is the downloaded
        // one.
        Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The latch holds the handler until the test has checked that the list is not built yet.
        CountDownLatch servir = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, read back below for the icon URL.
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.createContext("/icono.png", peticion -> {
            try {
                servir.await();
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so the interruption is wrapped.
                throw new IOException(e);
            }
            // The content length is the exact PNG size.
            peticion.sendResponseHeaders(200, png.size());
            peticion.getResponseBody().write(png.toByteArray());
            peticion.close();
        });
        servidor.start();
        try {
            ContentValues app = new ContentValues();
            app.put("idApp", 5);
            app.put("nombre", "Descargada");
            app.put("urlMarket", "market://details?id=com.ejemplo.descargada");
            // This local icon name names no drawable, so the icon must come from rutaIconoWeb.
            app.put("rutaIconoLocal", "icono_app_que_no_existe");
            app.put("rutaIconoWeb", "http://127.0.0.1:" + servidor.getAddress().getPort() + "/icono.png");
            SQLiteDatabase db = BaseDatosHelper.abrir(RuntimeEnvironment.getApplication());
            db.insert("Apps", null, app);
            db.close();

            OtrasAppsActivity lista = Robolectric.buildActivity(OtrasAppsActivity.class).setup().get();
            // No adapter yet: the list waits for the held download.
            assertNull(lista.getListAdapter());
            servir.countDown();
            // La descarga va en otro hilo y publica en el hilo principal
            for (int i = 0; i < 500 && lista.getListAdapter() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The new app lands in the second slot of row 1, after the three seeded ones.
            Button descargada = boton(lista.getListView(), 1, R.id.buttonApp02);
            assertEquals("Descargada", descargada.getText().toString());
            // Index 1 of the compound drawables is the top one, expected to be the downloaded 12
            // px bitmap.
            assertEquals(12, ((BitmapDrawable) descargada.getCompoundDrawables()[1]).getBitmap().getWidth());
        } finally {
            // Counting down again releases the handler if an assertion failed before the first
            // release, so the server can stop.
            servir.countDown();
            servidor.stop(0);
        }
    }

    private static Button boton(ListView listView, int fila, int id) {
        return (Button) listView.getChildAt(fila).findViewById(id);
    }
}
