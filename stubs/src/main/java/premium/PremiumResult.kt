// Stand-in for the premium helper library's PremiumResult: the result of the helper's start that the splash screen hands on
package premium

class PremiumResult<out T>(val value: T)
