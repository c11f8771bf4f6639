// The card number field of the tokenization pages: the typed number is posted to the card tokenizer (its URL
// is the page's "tokenizer" parameter, set by CardTokenizerView from the app's server setting), and only the
// token that comes back is handed to the app, through CardTokenizer.onTokenReceived(token, error).
var tokenizer = new URLSearchParams(location.search).get("tokenizer");
function tokenize(field) {
    var number = field.value.replace(/[ -]/g, "");
    if (number === "") { CardTokenizer.onTokenReceived(null, null); return; }
    var request = new XMLHttpRequest();
    request.open("POST", tokenizer);
    request.setRequestHeader("Content-Type", "text/plain");
    request.onload = function () {
        var reply = JSON.parse(request.responseText);
        CardTokenizer.onTokenReceived(reply.errorcode === 0 ? reply.token : null, reply.errorcode === 0 ? null : reply.message);
    };
    request.onerror = function () { CardTokenizer.onLoadError(tokenizer); };
    request.send(JSON.stringify({account: number}));
}
