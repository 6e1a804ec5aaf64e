/*
 * Handles calls passed in by the platform's telecom in-call API. onCallAdded rejects a new call
 * while another is active, then stores the call in CallUtils. For a ringing call, an io thread
 * checks whether the number is in the blockers table: a blocked call is disconnected, removed from
 * the missed-call counts and written to the block log and the call log. Any other ringing call may
 * start the torch, then opens DialerActivity and OnCallService. Non-ringing calls open
 * DialerActivity directly. onCallRemoved counts missed calls in the shared static map and closes
 * the incoming-call UI, and onDestroy disposes pending subscriptions.
 */
package com.torteren.number.tracker.mobile.locator.callerid.dialer;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Build;
import android.telecom.Call;
import android.telecom.DisconnectCause;

import androidx.annotation.RequiresApi;

import com.AnalyticsHelper;
import com.CallUtils;
import com.CallerInfoUtils;
import com.PreferencesStore;
import com.SensorProximityListener;
import com.StringUtils;
import com.TorchController;
import com.torteren.number.tracker.mobile.locator.callerid.bean.MissedCallBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RequiresApi(api = Build.VERSION_CODES.M)
public class InCallService extends android.telecom.InCallService
{
	/**
	 * Maps a missed-call bean to its miss count. It is written from an io thread (blocked calls)
	 * and from onCallRemoved, and every access here locks on the map itself. A caller's count
	 * grows only when a new bean equals the stored key.
	 */
	public static final HashMap<MissedCallBean, Integer> missedCallCounts = new HashMap<>();
	
	/**
	 * Tells OnCallService through the "ON call extra" extra to close its incoming-call UI; any
	 * exception from startService is caught, so onCallRemoved still completes.
	 */
	public static void sendCloseIncomingCall(Context context)
	{
		Intent intent = new Intent(context, OnCallService.class);
		intent.putExtra("ON call extra", "close incoming call");
		try
		{
			context.startService(intent);
		}
		catch (Exception ignored)
		{
		}
	}
	
	public Disposable disposable      = null;
	/**
	 * Holds the ringing-call subscriptions so onDestroy can cancel any that are still pending.
	 */
	public final CompositeDisposable   disposables    = new CompositeDisposable();
	/**
	 * Created on first use by setFlashEnabled and reused after that.
	 */
	public TorchController flashBlinker;
	/**
	 * Non-null only while the torch blinks with shake-to-stop on.
	 */
	public SensorProximityListener shakeController;
	/**
	 * Set on the io thread just before the flash value is emitted, then read on the main thread
	 * when setFlashEnabled(true) runs.
	 */
	public boolean shakeToStopFlash;
	
	@Override
	public void onCallAdded(Call call)
	{
		super.onCallAdded(call);
		// A call arriving while another is STATE_ACTIVE is disconnected at once; a call arriving
		// while the earlier one is still ringing or dialing is accepted and replaces activeCall.
		if (CallUtils.activeCall != null && CallUtils.activeCall.getState() == Call.STATE_ACTIVE)
		{
			call.disconnect();
			return;
		}
		// Published through CallUtils' static fields before the state branches, so later code can
		// reach this call and service.
		CallUtils.activeCall = call;
		CallUtils.inCallService = InCallService.this;
		if (call.getState() == Call.STATE_RINGING)
		{
			// blocked numbers are disconnected and logged, other calls emit a value that opens the dialer
			ObservableOnSubscribe<Object> source = new ObservableOnSubscribe<Object>()
			{
				@Override
				public void subscribe(ObservableEmitter<Object> emitter) throws Throwable
				{
					// Runs on Schedulers.io() because of subscribeOn below; the blocker lookup is
					// a Room query, which Room rejects on the main thread by default.
					String callerNumber = CallUtils.getCallerNumber();
					BlockerEntity blocker = AppDatabase.getDatabase(getApplicationContext()).getBlockerDao().findByPhoneNumber(callerNumber);
					// A null result means the number is not in the blockers table, so the call
					// goes on to the normal ringing path.
					if (blocker != null)
					{
						// Removes the first stored bean whose number matches, so a blocked caller
						// keeps no missed-call count; if none matches, remove(null) changes
						// nothing.
						synchronized (missedCallCounts)
						{
							Iterator<MissedCallBean> iterator = missedCallCounts.keySet().iterator();
							MissedCallBean missedCallBean = null;
							String contactName = MissedCallService.contactName;
							while (iterator.hasNext())
							{
								MissedCallBean bean = iterator.next();
								if (bean.getPhoneNumber().equals(callerNumber))
								{
									missedCallBean = bean;
									break;
								}
							}
							missedCallCounts.remove(missedCallBean);
						}
						
						// The call is ended first, so it does not wait on the preference reads or
						// the location lookup below.
						call.disconnect();
						PreferencesStore pref = PreferencesStore.getInstance(getApplicationContext());
						Flowable<String> country_code = pref.getDefaultCountry();
						// A one-element holder lets the zip function dispose its own subscription,
						// whose Disposable exists only once subscribe has returned.
						final Disposable[] ownDisposable = new Disposable[1];
						// zipWith pairs each country-code value with a country-abbreviation value,
						// and the function logs the block for that pair before disposing the
						// subscription.
						ownDisposable[0] = country_code.observeOn(Schedulers.io())
								.zipWith(pref.getDefaultCountryAbbreviation().observeOn(Schedulers.io()), new BiFunction<Object, Object, Object>()
								{
									@Override
									public Object apply(Object first, Object second) throws Throwable
									{
										String country_code = (String) first;
										String abbreviation = (String) second;
										String fullNumber = callerNumber;
										// Numbers without a leading "+" get the abbreviation
										// prepended before the location lookup; e.g. abbreviation
										// "X" and number "5550100" give "X5550100".
										if (!callerNumber.startsWith("+"))
										{
											fullNumber = StringUtils.newBuilder(abbreviation).append(callerNumber).toString();
										}
										String location = CallerInfoUtils.getLocation(getApplicationContext(), fullNumber, country_code);
										// The single space in the pattern splits the result into
										// exactly two parts, date and time; the length check keeps
										// both empty if the split ever yields fewer.
										DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
										String[] block_details_date_split = formatter.format(new Date(System.currentTimeMillis())).split(" ");
										String date = "";
										String time = "";
										if (block_details_date_split.length > 1)
										{
											date = block_details_date_split[0];
											time = block_details_date_split[1];
										}
										AppDatabase.getDatabase(getApplicationContext()).getBlockLogDao()
												.insertLog(new BlockLogEntity(blocker.name, blocker.phoneNumber, location, date, time));
										
										// The call-log row uses seconds precision and the default
										// locale, unlike the block-log format above.
										DateFormat callLogFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
										CallLogEntity callLogEntity = new CallLogEntity(blocker.name, blocker.phoneNumber, 6, callLogFormatDate.format(new Date()));
										AppDatabase.getDatabase(getApplicationContext()).getCallLogDao()
												.insertCallLogs(callLogEntity);
										// Any exception from stopSelf is ignored, so the
										// self-disposal below still runs.
										try
										{
											stopSelf();
										}
										catch (Exception ignored)
										{
										}
										if (ownDisposable[0] != null)
										{
											ownDisposable[0].dispose();
										}
										// The empty consumer discards this value; it is returned
										// only to satisfy BiFunction.
										return "";
									}
								}).subscribeOn(Schedulers.io())
	                            .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
						
						// Returning without emitter.onNext means the observer below never runs, so
						// a blocked call opens no dialer and starts no torch.
						return;
					}
					// The flash-alert switches are read here, off the main thread; the emitted value
					// tells whether the torch blinks while this call rings.
					PreferencesStore pref = PreferencesStore.getInstance(getApplicationContext());
					// blockingFirst holds this io thread until each preference gives its first
					// value.
					shakeToStopFlash = pref.isShakeToStopFlash().blockingFirst();
					emitter.onNext(pref.isFlashAlertOn().blockingFirst());
				}
			};
			
			// The work runs on io, but results arrive on the main thread because the observer
			// starts activities and services and drives the torch.
			Disposable subscription = Observable.create(source)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Object>()
					{
						@Override
						public void accept(Object o) throws Throwable
						{
							// The torch blinks until the call leaves the ringing state: answered,
							// rejected or ended, from any screen.
							if ((Boolean) o && call.getState() == Call.STATE_RINGING)
							{
								// Reached only if the call is still ringing after the background
								// reads; it may have been answered or ended in the meantime.
								setFlashEnabled(true);
								call.registerCallback(new Call.Callback()
								{
									@Override
									public void onStateChanged(Call call, int state)
									{
										// Unregisters on the first state change, so the torch is
										// turned off once and later changes are ignored.
										call.unregisterCallback(this);
										setFlashEnabled(false);
									}
								});
							}
							// Opens for every ringing call that is not blocked, whether or not the
							// torch blinks; FLAG_ACTIVITY_NEW_TASK is required to start an
							// activity from a service context.
							Intent activityIntent = new Intent(InCallService.this, DialerActivity.class);
							activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
							try
							{
								startActivity(activityIntent);
							}
							catch (Exception ignored)
							{
							}
							Intent serviceIntent = new Intent(InCallService.this, OnCallService.class);
							serviceIntent.putExtra("ON call extra", "incoming call");
							startService(serviceIntent);
						}
					}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
			
			// Lets onDestroy cancel the lookup if the service is destroyed while it is pending.
			disposables.add(subscription);
			return;
		}
		
		// launch DialerActivity
		Intent intent = new Intent(this, DialerActivity.class);
		// Only this non-ringing path sets call_in; the ringing path's activity intent carries no
		// extras.
		intent.putExtra("call_in", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(intent);
		
		// Only a call still connecting logs the "dialing" event and starts OnCallService in
		// dialing mode; other states only open the activity.
		if (call.getState() == Call.STATE_CONNECTING)
		{
			AnalyticsHelper.logEvent("notification_display", "dialing");
			Intent serviceIntent = new Intent(this, OnCallService.class);
			serviceIntent.putExtra("ON call extra", "dialing");
			startService(serviceIntent);
		}
	}
	
	/**
	 * Turns the blinking torch on or off as FlashAlertActivity does, creating the TorchController on
	 * first use. With shake-to-stop on, a shake while it blinks turns it off.
	 */
	public void setFlashEnabled(boolean on)
	{
		// Built once and kept, so a later stop reaches the same controller that started blinking.
		if (flashBlinker == null)
		{
			flashBlinker = new TorchController(this);
		}
		if (on)
		{
			flashBlinker.startBlinking();
			// A new SensorProximityListener is created on each start, and its shake callback
			// re-enters this method with false.
			if (shakeToStopFlash)
			{
				shakeController = new SensorProximityListener(this);
				shakeController.shakeCallback = new SensorProximityListener.ShakeCallback()
				{
					@Override
					public void onShake()
					{
						setFlashEnabled(false);
					}
				};
			}
			return;
		}
		// Turning off stops blinking, then unregisters any shake listener from SensorManager and
		// clears it, so a repeated stop skips that step.
		flashBlinker.stopBlinking();
		if (shakeController != null)
		{
			((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(shakeController);
			shakeController = null;
		}
	}
	
	@Override
	public void onCallRemoved(Call call)
	{
		super.onCallRemoved(call);
		// Only calls whose disconnect cause is MISSED are counted.
		if (call.getDetails().getDisconnectCause().getCode() == DisconnectCause.MISSED)
		{
			// The key is built at removal time from MissedCallService.contactName and the caller
			// number CallUtils reports.
			MissedCallBean missedCallBean = new MissedCallBean(MissedCallService.contactName, CallUtils.getCallerNumber());
			HashMap<MissedCallBean, Integer> missedCallCounts = InCallService.missedCallCounts;
			synchronized (missedCallCounts)
			{
				// The first miss stores 1, and each later miss for an equal bean adds one, e.g. 1,
				// then 2, then 3.
				if (missedCallCounts.get(missedCallBean) != null)
				{
					missedCallCounts.put(missedCallBean, missedCallCounts.get(missedCallBean) + 1);
				}
				else
				{
					missedCallCounts.put(missedCallBean, 1);
				}
			}
			try
			{
			   // Started only after the count is updated under the lock.
			   startService(new Intent(this, MissedCallService.class));
			}
			catch (Exception ignored)
			{
			
			}
		}
		// Runs for every removed call, missed or not.
		InCallService.sendCloseIncomingCall(this);
	}
	
	@Override
	public void onDestroy()
	{
		// Cancels any ringing-call subscription still pending before the service is torn down.
		disposables.dispose();
		super.onDestroy();
	}
	
}
