/*
 * Names the platform's web source registration request type for this package.
 */
package app.executor

typealias WebSourceRequest = android.adservices.measurement.WebSourceRegistrationRequest
