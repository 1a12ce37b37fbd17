// A broker with its widget count, as another version's broker badge names it: the broker the list shows.
package app.summary

typealias BrokerSummary = broker.ui.BrokerUI
