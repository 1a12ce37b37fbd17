package i8

/** Whether the group the form was opened for has been created from the form (key_created_group). */
class GroupCreatedFlag {
    var created: Boolean = false
}
