/*
 * Shows a list of other apps with their icons, taking icons from local drawables where present and
 * downloading the rest in background tasks. The app list and the icons are loaded again each time
 * the activity starts. Icons are kept in a list indexed like the app list, and the list adapter is
 * created only once no icon slot is null, either right after the local pass or when the last
 * download finishes.
 */
package com.base.juegocuentos.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.base.juegocuentos.R;
import com.base.juegocuentos.bd.AppDAO;
import com.base.juegocuentos.persistence.App;
import com.base.juegocuentos.util.ParametrosApp;
import com.base.juegocuentos.util.Utilidades;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MyOtrasAppsActivity extends MyListActivity implements AdapterView.OnItemClickListener {
	private float density;
	/**
	 * Icon for each app at the same index as in apps; the adapter reads it through getIcono.
	 */
	private List<Drawable> iconos;
	private DisplayMetrics metrics;
	private List<App> apps;
	private AppDAO appDAO;
	private MyOtrasAppsListAdapter adaptador=null;

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		
		//Eliminar barra titulo
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Eliminar barra notificaciones
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState, parametrosApp);
		
		setContentView(R.layout.activity_otrasapps);
		
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
		
		lanzarCargando();
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// onStart runs each time the activity becomes visible, so the apps and icons are rebuilt
		// every time.
		appDAO = new AppDAO(this);
		
		apps = appDAO.getListApp("market://details?id="+getPackageName());
		
		cargarImagenes();
		
	}
	
	public void cargarListado() {
		 // Icon width is a seventh of the screen width, or a tenth in landscape, e.g. 1080 / 7 =
		 // 154.
		 int anchoIcono = (int) (screenWidth / 7);
		 
		 int orientacion = getResources().getConfiguration().orientation;
		 
		 if (orientacion == Configuration.ORIENTATION_LANDSCAPE) {
			 anchoIcono = (int) (screenWidth / 10);
		 }

		 adaptador = new MyOtrasAppsListAdapter(this, android.R.layout.simple_list_item_1, apps, anchoIcono, density);

		 setListAdapter(adaptador);
		
    	 metrics = new DisplayMetrics();
    	 getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	 
		getListView().setOnItemClickListener(this);
		
		pararCargando();
	}

	public Drawable getIcono(int pos){
		return iconos.get(pos);
	}
	
	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		
	}
	
	public void cargarImagenes() {
		iconos = new ArrayList<Drawable>();

		//buscaremos todas las imagenes que haya 
        for (int i=0; i<apps.size(); i++) {
        	App a = apps.get(i);
        	if (!a.getRutaIconoLocal().equals("")) {
	        	int id = Utilidades.getIdDrawable(MyOtrasAppsActivity.this, a.getRutaIconoLocal());
		        if (id != 0) {
		        	// Because i equals the current list size, add(i, …) appends, keeping icon and
		        	// app indexes aligned.
		        	iconos.add(i, getResources().getDrawable(id));
	
		        } else {
		        	iconos.add(i, null);
		        	//si llegamos aqui es que no esta la imagen definida en local y bajaremos de web hasta que este metida en local
		        	System.out.println("Esta imagen deberia estar en local: "+a.getRutaIconoLocal());
		        	try {
		        		new CargarImagenTask(a, i).execute();	        		
		        	} catch(Exception e) {
		        		e.printStackTrace();
		        	}
		        	
		        }
        	} else {
        		// With no local icon the slot waits for the web one, as for a missing local icon.
        		iconos.add(i, null);
        		new CargarImagenTask(a, i).execute();
        	}
        }
        
        // With no downloads pending, or with an empty app list (both sizes 0), the list is shown
        // at once; otherwise the last finished task shows it.
        if (todosLosIconosRellenos()) {
			cargarListado();
		}

	}

	private boolean todosLosIconosRellenos() {
		
		boolean todos = false;
		
		// True only when every app has a slot and none of them is null.
		if (iconos.size() == apps.size()) {
			todos = true;
			for (int i=0; i<iconos.size() && todos; i++) {
				if (iconos.get(i) == null) {
					todos = false;
				}
			}
		}
		
		return todos;
	}
	
	private class CargarImagenTask extends AsyncTask<String, Void, Bitmap> {

		private App app;
		private int pos;
		private Bitmap bitmap;
		
		public CargarImagenTask(App a, int i) {
			this.app = a;
			this.pos = i;
		}
		
		@Override
		 protected Bitmap doInBackground(String... params) {

			// With no web path the task returns null and no download is made.
			if (!app.getRutaIconoWeb().equals("")) {
				bitmap = downloadImage(app.getRutaIconoWeb());
			}
			return bitmap;
		}
		

		
		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the UI thread; the slot is filled even when the download gave null, so a
			// failed download does not keep the list from appearing.
			iconos.set(pos, new BitmapDrawable(getResources(), bitmap));
			
			if (todosLosIconosRellenos()) {
				cargarListado();
			}			
			
		}	
		
		private Bitmap downloadImage(String url) {
			Bitmap b = null;
			
			BitmapFactory.Options options=new BitmapFactory.Options();
			// A sample size of 1 decodes the image at full resolution.
			options.inSampleSize = 1;
			
			InputStream contenido = null;
			try {
				contenido = getHttpConnection(url);
				b = BitmapFactory.decodeStream(contenido,null,options);
				if (contenido  != null) {
					contenido.close();
					contenido  = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return b;
		}
		  /**
		   * Returns the response stream only for an HTTP 200 reply; any other status, a non-HTTP
		   * connection or an exception during the request gives null.
		   */
		  private InputStream getHttpConnection(String urlString) throws IOException {
			    InputStream stream = null;
			    URL url = new URL(urlString);
			    URLConnection connection = url.openConnection();

			    try {
			      if (connection instanceof HttpURLConnection) {
				      HttpURLConnection httpConnection = (HttpURLConnection) connection;
				      httpConnection.setRequestMethod("GET");
				      httpConnection.connect();

				      if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				        stream = httpConnection.getInputStream();
				      }
			      }
			    } catch (Exception ex) {
			      ex.printStackTrace();
			    }
			    return stream;
		  }
		
	}
		
}
