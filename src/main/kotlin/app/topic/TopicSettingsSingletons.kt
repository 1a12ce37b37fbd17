package app.topic

/** The info content under the prefix and postfix switches of the topic form (a guess from CollapsedContentLambda). */
object TopicSettingsSingletons {
    val prefixInfo: CollapsedContentLambda = CollapsedContentLambda.COLLAPSED

    val postfixInfo: CollapsedContentLambda = CollapsedContentLambda.EXPANDED
}
