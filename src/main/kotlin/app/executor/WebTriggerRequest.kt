/*
 * Names the platform's web trigger registration request type for this package.
 */
package app.executor

typealias WebTriggerRequest = android.adservices.measurement.WebTriggerRegistrationRequest
