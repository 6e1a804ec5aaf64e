/*
 * Draws a compass fixed at one screen position on an osmdroid map: a dial with four ticks, and a
 * needle turned by the heading plus the display rotation. The constructor paints both images once
 * into density-sized bitmaps and stores their centers, and draw places them there with a shared
 * matrix. enable hooks the orientation provider to this overlay and registers it for orientation
 * sensor events. onDetach undoes that and frees the bitmaps. setOrientationProvider2 swaps
 * providers, unhooking the old one if the overlay is enabled. Nothing is drawn while bearing is
 * NaN, and updateRegion throttles how often the compass area is invalidated.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

/*
 * hand arrow overlay
 */
public class CompassOverlay extends MapOverlay implements MarkerInterface {
	public final Display display;;
	/** Current compass heading, using degrees. A NaN value means "do not draw the compass" */
	public float bearing;
	public final float centerX;
	public final float centerY;
	public final float arrowCenterX;
	public final float arrowCenterY;
	public OrientationSensorListener orientationProvider;
	public Bitmap dialBitmap;
	public Bitmap arrowBitmap;
	public MapView mapView;
	/**
	 * Position of the dial center in dp. draw and updateRegion multiply it by density, so 35 at
	 * density 2 puts the center at (70, 70) pixels.
	 */
	public float offsetX = 35f;
	public float offsetY = 35f;
	/**
	 * Minimum gap in milliseconds between two invalidations issued by updateRegion, measured
	 * against lastUpdateTime.
	 */
	public int updateIntervalMs = 500;
	public long lastUpdateTime = 0;
	public boolean enabled;
	public int arrowStyle=1;
	public final float density;
	public final Matrix matrix = new Matrix();
	public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	static {
		MapOverlay.initialize();
	}

	public CompassOverlay(final Context context, OrientationSensorListener mOrientationProvider, final MapView mapView) {
		bearing = Float.NaN;
		density = context.getResources().getDisplayMetrics().density;
		this.mapView = mapView;

		display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		final int width;
		// Both bitmaps are squares 50 dp wide, and margin is their middle. At density 2 they are
		// 100 pixels wide, with the center at 50, a dial radius of 40 and the needle tip 34 pixels
		// above the center.
		width = (int) (50 * density);
		final int margin=width/2;
		Paint paintCircle, paintStroke;
		paintCircle = new Paint();
		paintCircle.setColor(Color.WHITE);
		paintCircle.setAntiAlias(true);
		paintCircle.setStyle(Style.FILL);
		paintCircle.setAlpha(200);
		paintStroke = new Paint();
		paintStroke.setColor(Color.GRAY);
		paintStroke.setAntiAlias(true);
		paintStroke.setStyle(Style.STROKE);
		paintStroke.setStrokeWidth(2);
		paintStroke.setAlpha(200);
		if(dialBitmap!=null){
			dialBitmap.recycle();
		}
		dialBitmap = Bitmap.createBitmap(width, width, Config.ARGB_8888);
		Canvas	canvas = new Canvas(dialBitmap);
		canvas.drawCircle(margin, margin,20*density, paintCircle);
		canvas.drawCircle(margin, margin,20*density, paintStroke);
		drawTick(canvas, margin, margin,20*density, 0, paintStroke);
		drawTick(canvas, margin, margin, 20*density, 90, paintStroke);
		drawTick(canvas, margin, margin, 20*density, 180, paintStroke);
		drawTick(canvas, margin, margin, 20*density, 270, paintStroke);
		if(arrowStyle>0){
			paintCircle = new Paint();
			paintCircle.setColor(Color.rgb(160, 0,0));
			paintCircle.setAntiAlias(true);
			paintCircle.setStyle(Style.FILL);
			paintCircle.setAlpha(220);
			paintStroke = new Paint();
			paintStroke.setColor(Color.BLACK);
			paintStroke.setAntiAlias(true);
			paintStroke.setStyle(Style.FILL);
			paintStroke.setAlpha(220);
			Paint paintCenter = new Paint();
			paintCenter.setColor(Color.WHITE);
			paintCenter.setAntiAlias(true);
			paintCenter.setStyle(Style.FILL);
			paintCenter.setAlpha(220);

			if(arrowBitmap!=null){
				arrowBitmap.recycle();
			}
			arrowBitmap = Bitmap.createBitmap(width, width, Config.ARGB_8888);
			canvas = new Canvas(arrowBitmap);
			final float heightBase=17*density;//arrow height 
			final float widthBase=4*density;  //arrow base width
			// The first triangle points up with its base across the center line, and the second
			// mirrors it downward, so together they form a double-ended needle.
			float x = margin, y = margin - heightBase;
			Path path = new Path();
			path.moveTo(x, y);	
			path.lineTo(x + widthBase,margin);//线下
			path.lineTo(x -widthBase,margin);//线左
			path.lineTo(x , y);		
			path.close(); //连接到起点，自动封闭
			canvas.drawPath(path, paintCircle);

			y = margin + heightBase;			
			Path path1 = new Path();
			path1.moveTo(x, y);	
			path1.lineTo(x + widthBase,margin);//线下
			path1.lineTo(x -widthBase,margin);//线左
			path1.lineTo(x , y);		
			path1.close(); //连接到起点，自动封闭
			canvas.drawPath(path1, paintStroke);

			canvas.drawCircle(margin,margin, 2, paintCenter);
		}else{
			paintStroke = new Paint();
			paintStroke.setColor(Color.BLACK);
			paintStroke.setAntiAlias(true);
			paintStroke.setStyle(Style.FILL);
			paintStroke.setAlpha(220);
			paintCircle = new Paint();
			paintCircle.setColor(Color.WHITE);
			paintCircle.setAntiAlias(true);
			paintCircle.setStyle(Style.FILL);
			paintCircle.setAlpha(220);

			if(arrowBitmap!=null){
				arrowBitmap.recycle();
			}
			arrowBitmap = Bitmap.createBitmap(width, width, Config.ARGB_8888);
			canvas = new Canvas(arrowBitmap);
			final float heightBase=17*density;//arrow height 
			final float widthBase=4*density;  //arrow base width
			final float notchHeight=8.5f*density;
			float x = margin, y = margin - heightBase;
			Path path = new Path();
			path.moveTo(x, y);
			path.lineTo(x + widthBase,margin+heightBase);
			path.lineTo(x , margin+notchHeight);
			path.lineTo(x -widthBase, margin+heightBase);
			path.lineTo(x , y);
			path.close(); //连接到起点，自动封闭
			canvas.drawPath(path, paintStroke);
			canvas.drawCircle(margin,margin, 2, paintCircle);
		}
		// Pixel centers are width/2 - 0.5, so a 100 pixel bitmap gives 49.5. draw and updateRegion
		// position both images around these values.
		centerX = dialBitmap.getWidth() / 2f - 0.5f;
		centerY = dialBitmap.getHeight() / 2f - 0.5f;
		arrowCenterX = arrowBitmap.getWidth() / 2f - 0.5f;
		arrowCenterY = arrowBitmap.getHeight() / 2f - 0.5f;

		setOrientationProvider2(mOrientationProvider);
	}

	public boolean enable() {
		// If the overlay is already enabled, passing the current provider again unregisters it
		// first, so enabling twice does not register it twice. After onDetach the provider is null
		// and this call throws.
		setOrientationProvider2(this.orientationProvider);
		OrientationSensorListener mOrientationProvider=orientationProvider;
		mOrientationProvider.consumer = this;
		Sensor sensor = mOrientationProvider.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		boolean success;
		if (sensor != null) {
			success = mOrientationProvider.sensorManager.registerListener(mOrientationProvider, sensor,
					SensorManager.SENSOR_DELAY_UI);
		} else {
			success = false;
		}
		// enabled follows the registration result, so a device without an orientation sensor stays
		// disabled and draw keeps returning early.
		this.enabled = success;

		if (this.mapView != null) {
			this.updateRegion();
		}
		return success;
	}

	@Override
	public void draw(final Canvas canvas, final Projection pj) {
		if (!enabled || Float.isNaN(bearing)){
			return;
		}

		float degree = bearing;
		degree = degree+(arrowStyle*0);

		// The display rotation is added in degrees. For example, a bearing of 30 with ROTATION_90
		// gives 120.
		final int degreeInt = display.getRotation();
		final float mapAngle;
		switch (degreeInt) {
		case Surface.ROTATION_90:
			mapAngle = 90;
			break;
		case Surface.ROTATION_180:
			mapAngle = 180;
			break;
		case Surface.ROTATION_270:
			mapAngle = 270;
			break;
		case Surface.ROTATION_0:
		default:
			mapAngle = 0;
			break;
		}
		degree+=mapAngle;

		degree = degree * (arrowStyle * 1);
		final Projection projection = pj;
		Rect rSrc=projection.getScreenRect();
		Projection  tProjection=mapView.getProjection();
		final float x = offsetX * density ;
		final float y = offsetY * density ;

		// compass
		matrix.setTranslate(-centerX, -centerY);
		matrix.postTranslate(x, y);
		tProjection.save(canvas,false,true);
		canvas.concat(matrix);
		canvas.drawBitmap(dialBitmap, 0, 0, paint);
		canvas.restore();

		// arrow
		matrix.setRotate(-degree, arrowCenterX, arrowCenterY);
		matrix.postTranslate(-arrowCenterX, -arrowCenterY);
		matrix.postTranslate(x, y);
		tProjection.save(canvas,false,true);
		canvas.concat(matrix);
		canvas.drawBitmap(arrowBitmap, 0, 0, paint);
		canvas.restore();
	}

	@Override
	public void onDetach(MapView mapView) {
		// Clears the map and paint references and unregisters the provider. The bitmaps are then
		// recycled, so this overlay cannot draw again, and a later enable throws on the null
		// provider.
		this.mapView = null;
		this.paint = null;
		this.enabled = false;
		if (this.orientationProvider != null) {
			this.orientationProvider.consumer = null;
			this.orientationProvider.sensorManager.unregisterListener(this.orientationProvider);
		}
		this.bearing = Float.NaN;

		if (this.mapView != null) {
			this.updateRegion();
		}
		this.orientationProvider = null;
		this.dialBitmap.recycle();
		this.arrowBitmap.recycle();
	}

	public final void drawTick(Canvas canvas, float originalX, float originalY, float radius, float angle,
			Paint paint) {
		canvas.save();
		// Finds the point on the circle at the given angle, measured clockwise from the top: an
		// angle of 0 gives (x, y - r) and 90 gives (x + r, y).
		final Point markerPoint = new Point((int) originalX + (int) (radius * Math.cos(Math.toRadians(-angle + 90))),
				(int) originalY - (int) (radius * Math.sin(Math.toRadians(-angle + 90))));
		// The canvas is rotated in a way, that the N-E-S-W points towards the correct directions
		final Path path = new Path();
		canvas.rotate(angle, markerPoint.x, markerPoint.y);
		// A triangle 4 dp wide and 5 dp tall is drawn pointing up from its base, then turned by
		// the canvas rotation so that it points away from the dial center.
		path.moveTo(markerPoint.x-2*density, markerPoint.y);
		path.lineTo(markerPoint.x+2*density, markerPoint.y);
		path.lineTo(markerPoint.x, markerPoint.y-5*density);
		path.close();
		canvas.drawPath(path, paint);
		canvas.restore();
	}

	public void setOrientationProvider2(final OrientationSensorListener pOrientationProvider) throws RuntimeException {
		if (pOrientationProvider == null) {
			throw new RuntimeException(
					"You must pass an IOrientationProvider to setOrientationProvider()");
		}
		// When enabled, the old provider is unhooked and unregistered before being replaced. When
		// disabled it is only replaced, and registration waits for enable.
		if (this.enabled) {
			this.orientationProvider.consumer = null;
			this.orientationProvider.sensorManager.unregisterListener(this.orientationProvider);
		}

		this.orientationProvider = pOrientationProvider;
	}


	public final void updateRegion() {
		// Returns without work if the last invalidation was under updateIntervalMs ago. With the
		// 500 ms default, a call 300 ms after the previous one is dropped.
		if(lastUpdateTime+updateIntervalMs>System.currentTimeMillis()){
			return;
		}
		lastUpdateTime = System.currentTimeMillis();
		final Projection projection = mapView.getProjection();
		final Rect rect = projection.getScreenRect();
		// The invalidated box spans centerX and centerY around the offset point, rounded up, plus
		// 2 pixels on each side. With density 2, offset 35 and center 49.5, it runs from 19 to 122
		// relative to the screen rect's left and top.
		int left=rect.left + (int) Math.ceil(this.offsetX * density - centerX);
		int top=rect.top + (int) Math.ceil(this.offsetY * density - centerY);
		int right=rect.left + (int) Math.ceil(this.offsetX * density + centerX);
		int bottom=rect.top + (int) Math.ceil(this.offsetY * density + centerY);
		mapView.postInvalidateMapCoordinates(left-2, top-2, right+2, bottom+2);
	}
}
