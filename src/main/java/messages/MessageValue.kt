package messages

// A message's values.
class MessageValue(val values: List<Any?>)
