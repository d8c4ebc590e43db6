/*
 * Event-bus messages; MonitorFragment reloads its scene on AddCameraEvent and RefreshMonitorEvent.
 */
package com.tools.countdown.event

class RefreshAdInfoEvent

class TabChangedEvent(val index: Int)

class AddCameraEvent

class RefreshMonitorEvent
