/*
 * Adapts the app list to rows that each show two consecutive apps as buttons styled by
 * DesignerButtonApp, with icons taken from the activity by app index. The row count is rounded up,
 * so an odd final app fills a row alone with its second button hidden.
 */
package com.base.juegocuentos.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.base.juegocuentos.R;
import com.base.juegocuentos.persistence.App;
import com.base.juegocuentos.util.DesignerButtonApp;

import java.util.List;

public class MyOtrasAppsListAdapter extends ArrayAdapter<App> implements AdapterView.OnItemClickListener  {
 private MyOtrasAppsActivity appContext = null;
 private List<App> apps = null;
 private DesignerButtonApp designerButtonApp;
 private int anchoIcono;
 private float density;
 
 public MyOtrasAppsListAdapter(MyOtrasAppsActivity appActivity, int textViewResourceId, List<App> objects, int anchoIcono, float density) {
	  super(appActivity, textViewResourceId, objects);
	  this.appContext = appActivity;
	  this.apps = objects;
	  this.designerButtonApp = new DesignerButtonApp(this.appContext);
	  this.anchoIcono = anchoIcono;
	  this.density = density;
 }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		
	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		
		// Rows are reused when given, so every path below must reset both buttons.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater)appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.linea_app, null);
		}
		
		// cada linea muestra dos apps consecutivas
		App app1 = apps.get(position*2);
		
		Button buttonApp01 = (Button) convertView.findViewById(R.id.buttonApp01);

		 // Icons are fetched by app index, matching the order the activity filled them.
		 Drawable d1 = appContext.getIcono(position*2);
		 designerButtonApp.getDesignerButtonOtrasApps(buttonApp01, app1, d1, anchoIcono, density);
		
		Button buttonApp02 = (Button) convertView.findViewById(R.id.buttonApp02);
		
		int posicionApp02 = ( (position*2) +1) ;
		
		
		// The second slot exists only if the app list has an entry at position*2+1.
		if (posicionApp02 < apps.size()) {
			App app2 = apps.get( (position*2) +1 );
			
			Drawable d2 = appContext.getIcono( (position*2) +1 );
			// The view returned by the designer call is made visible again, since a recycled row
			// may arrive with its second button hidden by the else branch.
			designerButtonApp.getDesignerButtonOtrasApps(buttonApp02, app2, d2, anchoIcono, density).setVisibility(View.VISIBLE);
			
		} else {
			buttonApp02.setVisibility(View.INVISIBLE); 
		}
		
		
		return convertView;
	}

	/**
	 * Row count is the app count divided by two, rounded up, e.g. 5 apps give 3 rows and 4 apps
	 * give 2.
	 */
	public int getCount() {
		if (apps.size()%2 == 0) {
			return apps.size() / 2;
		} else {
			return (apps.size() / 2)+1;
		}
	}

	
 
}
